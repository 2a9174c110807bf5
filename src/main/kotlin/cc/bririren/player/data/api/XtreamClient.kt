/*
 * Fetches data from an Xtream Codes server over OkHttp and turns the JSON replies into DTOs. Every
 * call builds a URL from the server base and credentials, runs a blocking request on the IO
 * dispatcher, and maps transport failures and non-2xx statuses to XtreamException kinds.
 * authenticate is strict and throws on unreadable bodies or rejected accounts, while catalogue,
 * info and EPG calls go through decode and fall back instead of throwing. The XMLTV feed skips the
 * JSON path and hands the open response to the caller.
 */
package cc.bririren.player.data.api

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Xtream Codes API client. Endpoints are GET
 * `{server}/player_api.php?username=&password=&action=`.
 *
 * List and info calls fail soft on parsing: a blank or unreadable body yields the
 * given fallback (an empty list or empty response) instead of throwing. Network and
 * HTTP errors still throw [XtreamException].
 */
class XtreamClient(
    private val http: OkHttpClient,
    private val json: Json,
) {
    private fun apiUrl(base: String, user: String, pass: String, action: String?): HttpUrl {
        val root = base.trimEnd('/').toHttpUrlOrNull()
            ?: throw XtreamException("Invalid server URL: $base", XtreamException.Kind.SERVER)
        // A null action omits the action parameter entirely; authenticate relies on this for the
        // login handshake.
        return root.newBuilder().addPathSegment("player_api.php")
            .addQueryParameter("username", user)
            .addQueryParameter("password", pass)
            .apply { if (action != null) addQueryParameter("action", action) }
            .build()
    }

    private suspend fun raw(base: String, user: String, pass: String, action: String?, extra: Map<String, String> = emptyMap()): String =
        withContext(Dispatchers.IO) {
            // Extra parameters are appended after action, so vod_id=5 produces
            // ...&action=get_vod_info&vod_id=5.
            val url = apiUrl(base, user, pass, action).newBuilder()
                .apply { extra.forEach { (k, v) -> addQueryParameter(k, v) } }
                .build()
            val request = Request.Builder().url(url).header("User-Agent", USER_AGENT).build()
            try {
                // use closes the response even when the status check throws.
                http.newCall(request).execute().use { res ->
                    if (!res.isSuccessful) throw XtreamException("HTTP ${res.code}", XtreamException.Kind.SERVER)
                    // A missing body becomes an empty string, which decode turns into the
                    // fallback.
                    res.body?.string().orEmpty()
                }
            } catch (e: XtreamException) {
                // Rethrown ahead of the IOException branch so the status error keeps its SERVER
                // kind.
                throw e
            } catch (e: IOException) {
                // A message-less IOException still gets the text "network error".
                throw XtreamException(e.message ?: "network error", XtreamException.Kind.NETWORK)
            }
        }

    /**
     * T is reified so decodeFromString knows the target type; any exception during decoding, not
     * only a serialization error, yields the fallback.
     */
    private inline fun <reified T> decode(body: String, fallback: T): T =
        try {
            if (body.isBlank()) fallback else json.decodeFromString<T>(body)
        } catch (e: Exception) {
            fallback
        }

    /** Login handshake. Throws [XtreamException] on auth/expired/banned/server error. */
    suspend fun authenticate(base: String, user: String, pass: String): AuthResponse {
        val body = raw(base, user, pass, null)
        // Unlike the list calls, a bad body here is an error, because there is no usable fallback
        // for a login.
        val auth = try {
            json.decodeFromString<AuthResponse>(body)
        } catch (e: Exception) {
            throw XtreamException("Unreadable response", XtreamException.Kind.PARSE)
        }
        val info = auth.userInfo ?: throw XtreamException("No user_info", XtreamException.Kind.PARSE)
        // Any auth value other than exactly 1 counts as rejected credentials.
        if (info.auth != 1) throw XtreamException("auth=0", XtreamException.Kind.AUTH)
        // The status is lowercased, so "Expired" and "EXPIRED" both match; any other status,
        // including unknown ones, lets login succeed.
        when (info.status.lowercase()) {
            "expired" -> throw XtreamException("expired", XtreamException.Kind.EXPIRED)
            "banned", "disabled" -> throw XtreamException("disabled", XtreamException.Kind.DISABLED)
        }
        return auth
    }

    suspend fun liveCategories(base: String, u: String, p: String): List<CategoryDto> =
        decode(raw(base, u, p, "get_live_categories"), emptyList())

    suspend fun liveStreams(base: String, u: String, p: String): List<LiveStreamDto> =
        decode(raw(base, u, p, "get_live_streams"), emptyList())

    suspend fun vodCategories(base: String, u: String, p: String): List<CategoryDto> =
        decode(raw(base, u, p, "get_vod_categories"), emptyList())

    suspend fun vodStreams(base: String, u: String, p: String): List<VodStreamDto> =
        decode(raw(base, u, p, "get_vod_streams"), emptyList())

    suspend fun seriesCategories(base: String, u: String, p: String): List<CategoryDto> =
        decode(raw(base, u, p, "get_series_categories"), emptyList())

    suspend fun series(base: String, u: String, p: String): List<SeriesDto> =
        decode(raw(base, u, p, "get_series"), emptyList())

    suspend fun vodInfo(base: String, u: String, p: String, vodId: Int): VodInfoResponse =
        decode(raw(base, u, p, "get_vod_info", mapOf("vod_id" to vodId.toString())), VodInfoResponse())

    suspend fun seriesInfo(baseUrl: String, username: String, password: String, seriesId: Int): SeriesInfoResponse =
        decode(
            raw(baseUrl, username, password, "get_series_info", mapOf("series_id" to seriesId.toString())),
            SeriesInfoResponse(),
        )

    /**
     * The reply is wrapped in EpgResponse, so a failed decode gives an empty listings list; limit
     * is sent as text, "8" by default.
     */
    suspend fun shortEpg(base: String, u: String, p: String, streamId: Int, limit: Int = 8): List<EpgListingDto> =
        decode(
            raw(base, u, p, "get_short_epg", mapOf("stream_id" to streamId.toString(), "limit" to limit.toString())),
            EpgResponse(),
        ).listings

    /**
     * Sends no limit, so the server decides how much of the schedule it returns.
     */
    suspend fun fullEpg(base: String, u: String, p: String, streamId: Int): List<EpgListingDto> =
        decode(raw(base, u, p, "get_simple_data_table", mapOf("stream_id" to streamId.toString())), EpgResponse()).listings

    /** Opens the XMLTV bulk feed. Caller owns [okhttp3.Response.close]. */
    suspend fun xmltvStream(base: String, u: String, p: String): Pair<java.io.InputStream, okhttp3.Response> =
        withContext(Dispatchers.IO) {
            // The URL is built separately because this endpoint takes credentials but no action.
            val root = base.trimEnd('/').toHttpUrlOrNull()
                ?: throw XtreamException("Invalid server URL", XtreamException.Kind.SERVER)
            val url = root.newBuilder().addPathSegment("xmltv.php")
                .addQueryParameter("username", u).addQueryParameter("password", p).build()
            // Only IOException is wrapped; other exceptions from execute propagate unchanged.
            val res = try {
                http.newCall(Request.Builder().url(url).header("User-Agent", USER_AGENT).build()).execute()
            } catch (e: IOException) {
                throw XtreamException(e.message ?: "network", XtreamException.Kind.NETWORK)
            }
            // The response is closed before throwing, because on failure the caller never receives
            // it.
            if (!res.isSuccessful) { res.close(); throw XtreamException("HTTP ${res.code}", XtreamException.Kind.SERVER) }
            val body = res.body ?: run { res.close(); throw XtreamException("empty body", XtreamException.Kind.SERVER) }
            // The stream reads from the live response, so the caller must finish reading before
            // closing the response.
            body.byteStream() to res
        }

    companion object {
        /**
         * Sent as the User-Agent on every request, from both raw and xmltvStream.
         */
        const val USER_AGENT = "BririrenPlayer/1.0 (Android)"
    }
}
