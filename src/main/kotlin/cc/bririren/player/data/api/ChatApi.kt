/*
 * Wraps the chat/v1 HTTP API: each public method builds a URL under chat/v1, wraps it in a GET,
 * POST or DELETE request carrying the app User-Agent and an optional bearer token, runs it through
 * call(), and usually decodes the returned data object with into(). call() runs the blocking
 * request on the IO dispatcher and turns transport failures, blank or unparsable bodies, server
 * error envelopes and a missing data object into ChatException. The token from token() is what
 * later calls pass as their bearer token. events() hands back raw JSON, and webSocketUrl() only
 * builds a URL and sends nothing.
 */
package cc.bririren.player.data.api

import androidx.compose.runtime.internal.StabilityInferred
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for the chat and presence API (`chat/v1`), authenticated with a bearer token.
 */
@StabilityInferred(parameters = 0)
class ChatApi(
    private val http: OkHttpClient,
    private val json: Json,
) {
    /**
     * Content type for every JSON request body, shared by post() and leave().
     */
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    /** The server base URL with trailing slashes removed. */
    private fun base(serverBase: String): HttpUrl =
        serverBase.trimEnd('/').toHttpUrlOrNull()
            ?: throw ChatException("server_error", "Invalid server URL")

    /**
     * Each segment goes through addPathSegment, which percent-encodes it, so a channel key like
     * "a/b" stays one segment: /chat/v1/channels/a%2Fb.
     */
    private fun url(serverBase: String, vararg segments: String): HttpUrl.Builder {
        val builder = base(serverBase).newBuilder()
        builder.addPathSegment("chat")
        builder.addPathSegment("v1")
        segments.forEach(builder::addPathSegment)
        return builder
    }

    /**
     * execute() blocks the calling thread, so the call is moved onto the IO dispatcher.
     */
    private suspend fun call(request: Request): JsonObject = withContext(Dispatchers.IO) {
        val body = try {
            http.newCall(request).execute().use { res ->
                val raw = res.body?.string().orEmpty()
                // A blank body is an error even on a 2xx reply, and it keeps the HTTP status.
                if (raw.isBlank()) {
                    throw ChatException("server_error", "Empty response", status = res.code)
                }
                raw
            }
        } catch (e: ChatException) {
            // Lets the empty-body error pass through unchanged, so only IOException is rewrapped
            // as a network error.
            throw e
        } catch (e: IOException) {
            // Network failures carry no HTTP status.
            throw ChatException("network", e.message ?: "network error")
        }
        val root = try {
            // Valid JSON that is not an object, such as an array, also ends up here, because
            // jsonObject throws for it.
            json.parseToJsonElement(body).jsonObject
        } catch (_: Exception) {
            throw ChatException("server_error", "Unreadable response")
        }

        // An error envelope takes priority over data. Numbers are read as text and then parsed, so
        // "retry_after": 30 and "30" both give 30, while a missing or non-numeric value gives 0.
        root["error"]?.jsonObject?.let { err ->
            throw ChatException(
                code = err["code"]?.jsonPrimitive?.content ?: "server_error",
                message = err["message"]?.jsonPrimitive?.content ?: "Chat error",
                retryAfterSeconds = err["retry_after"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                status = err["status"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
            )
        }
        // A successful reply must hold a data object, and that object is what callers receive.
        root["data"]?.jsonObject
            ?: throw ChatException("server_error", "Response carried no data")
    }

    /**
     * Reified so the serializer for T can be resolved at each call site. Any decode failure is
     * reported as "Unexpected payload".
     */
    private inline fun <reified T> into(obj: JsonObject): T =
        try {
            json.decodeFromJsonElement(obj)
        } catch (_: Exception) {
            throw ChatException("server_error", "Unexpected payload")
        }

    private fun authorized(builder: Request.Builder, token: String?): Request.Builder {
        // Every call identifies as the app.
        builder.header("User-Agent", XtreamClient.USER_AGENT)
        // A null or blank token sends no Authorization header at all, which is how token() logs
        // in.
        if (!token.isNullOrBlank()) builder.header("Authorization", "Bearer $token")
        return builder
    }

    private fun get(url: HttpUrl, token: String?): Request =
        authorized(Request.Builder().url(url), token).get().build()

    private fun post(url: HttpUrl, token: String?, payload: JsonObject): Request =
        authorized(Request.Builder().url(url), token)
            .post(json.encodeToString(JsonObject.serializer(), payload).toRequestBody(jsonType))
            .build()

    // ---- auth ----

    suspend fun token(serverBase: String, username: String, password: String): ChatTokenDto {
        val u = url(serverBase, "auth", "token").build()
        // Credentials go in a JSON body, and no token is sent because none exists yet.
        return into(call(post(u, null, buildJsonObject { put("username", username); put("password", password) })))
    }

    // ---- identity ----

    suspend fun me(serverBase: String, token: String, channelKey: String? = null): ChatMeDto {
        val u = url(serverBase, "me").apply {
            // The channel filter is added only when a non-blank key is given.
            if (!channelKey.isNullOrBlank()) addQueryParameter("channel", channelKey)
        }.build()
        return into(call(get(u, token)))
    }

    suspend fun claimDisplayName(serverBase: String, token: String, name: String): ChatIdentityDto {
        val u = url(serverBase, "me", "display-name").build()
        val data = call(post(u, token, buildJsonObject { put("display_name", name) }))
        // The identity may be nested under an `identity` key; otherwise the payload itself is read.
        return into(data["identity"]?.jsonObject ?: data)
    }

    // ---- channel & messages ----

    suspend fun channel(serverBase: String, token: String, channelKey: String): ChatChannelDto =
        into(call(get(url(serverBase, "channels", channelKey).build(), token)))

    suspend fun messages(
        serverBase: String,
        token: String,
        channelKey: String,
        limit: Int = 50,
        before: Long = 0,
    ): ChatMessagesPageDto {
        val u = url(serverBase, "channels", channelKey, "messages").apply {
            addQueryParameter("limit", limit.toString())
            // A before of 0 or less omits the cursor, so the default call requests a page with no
            // cursor.
            if (before > 0) addQueryParameter("before", before.toString())
        }.build()
        return into(call(get(u, token)))
    }

    suspend fun send(serverBase: String, token: String, channelKey: String, body: String): ChatMessageDto =
        into(
            call(
                post(
                    url(serverBase, "channels", channelKey, "messages").build(),
                    token,
                    buildJsonObject { put("body", body) },
                ),
            ),
        )

    // ---- events ----

    /** Events since a cursor, returned as the raw `data` object. */
    suspend fun events(
        serverBase: String,
        token: String,
        channelKey: String,
        since: Long,
        sessionId: String?,
    ): JsonObject {
        val u = url(serverBase, "channels", channelKey, "events").apply {
            addQueryParameter("since", since.toString())
            // The session id is sent only when present, and since is always sent.
            if (!sessionId.isNullOrBlank()) addQueryParameter("session_id", sessionId)
        }.build()
        return call(get(u, token))
    }

    // ---- presence ----

    suspend fun heartbeat(serverBase: String, token: String, channelKey: String, sessionId: String?): ChatPresenceSessionDto =
        into(
            call(
                post(
                    url(serverBase, "channels", channelKey, "presence").build(),
                    token,
                    buildJsonObject {
                        // With no session id, the body is an empty JSON object {}.
                        if (!sessionId.isNullOrBlank()) put("session_id", sessionId)
                    },
                ),
            ),
        )

    /** Best-effort "leave" (DELETE). Errors from the call are swallowed. */
    suspend fun leave(serverBase: String, token: String, channelKey: String, sessionId: String) {
        // DELETE with a JSON body is built directly here, because the get() and post() helpers
        // cover only those two methods.
        val u = url(serverBase, "channels", channelKey, "presence").build()
        val body = json.encodeToString(JsonObject.serializer(), buildJsonObject { put("session_id", sessionId) })
            .toRequestBody(jsonType)
        val request = authorized(Request.Builder().url(u), token).delete(body).build()
        // Any exception from the request is caught and the result is discarded, so leave() never
        // reports failure.
        runCatching { call(request) }
    }

    /**
     * The gateway WebSocket URL, with the token and channel in the query string.
     */
    fun webSocketUrl(serverBase: String, token: String, channelKey: String): String =
        base(serverBase).newBuilder()
            .addPathSegment("chat").addPathSegment("ws")
            .addQueryParameter("token", token)
            .addQueryParameter("channel", channelKey)
            .build()
            .toString()
}
