/*
 * Runs XtreamClient against a MockWebServer that answers by the request's action parameter. With
 * no action the request is a sign-in, and the reply depends on username and password. With an
 * action it returns fixed list, EPG or garbage bodies. The tests check three things: loosely typed
 * JSON decodes into typed DTOs, sign-in failures surface as XtreamException kinds, and bad list
 * bodies degrade to empty results.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.json.Json
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class XtreamClientTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val user = url.queryParameter("username")
                // A request without an action parameter is a sign-in.
                val body = when (url.queryParameter("action")) {
                    null -> when (user) {
                        "garbled" -> "<html>not json</html>"
                        else -> {
                            // Only the password "secret" gets auth 1. User "old" gets status
                            // Expired, and user "garbled" gets HTML instead of JSON.
                            val ok = url.queryParameter("password") == "secret"
                            val status = if (user == "old") "Expired" else "Active"
                            """{"user_info":{"username":"$user","auth":${if (ok) 1 else 0},"status":"$status",
                               "exp_date":"1900000000","max_connections":"2","active_cons":1,"is_trial":"0"},
                               "server_info":{"url":"localhost"}}"""
                        }
                    }
                    "get_live_categories" -> """[{"category_id":"7","category_name":"News","parent_id":0}]"""
                    "get_live_streams" -> """[{"num":1,"name":"One","stream_id":"11","category_id":"7",
                        "category_ids":[7,8],"tv_archive":1,"tv_archive_duration":"3","epg_channel_id":null},
                        {"name":"Two","stream_id":12,"category_id":null}]"""
                    "get_short_epg" -> """{"epg_listings":[{"id":"5","title":"VGl0bGU=","start_timestamp":"100","stop_timestamp":"200"}]}"""
                    "get_vod_streams" -> "garbage"
                    else -> "[]"
                }
                // Every reply is 200 OK, so each failure kind has to come from the body, or from
                // no server at all.
                return MockResponse().setBody(body)
            }
        }
        start()
    }
    private val base = server.url("/").toString()
    /**
     * Lenient decoding settings. coerceInputValues makes a null for a non-null field take the
     * field's default, as with epg_channel_id below.
     */
    private val client = XtreamClient(OkHttpClient(), Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; explicitNulls = false })

    @After fun tearDown() = server.shutdown()

    /**
     * fail throws AssertionError, not XtreamException, so a call that wrongly succeeds escapes the
     * catch and fails the test.
     */
    private fun expectFailure(user: String, pass: String, kind: XtreamException.Kind) = runBlocking {
        try {
            client.authenticate(base, user, pass)
            fail("expected $kind")
        } catch (e: XtreamException) {
            assertEquals(kind, e.kind)
        }
    }

    @Test fun signInAcceptedWithLenientFields() = runBlocking {
        val info = client.authenticate(base, "alice", "secret").userInfo!!
        // The string exp_date "1900000000" becomes a Long, and is_trial "0" becomes false.
        assertEquals(1900000000L, info.expDate)
        assertEquals(2, info.maxConnections)
        assertEquals(false, info.isTrial)
    }

    @Test fun signInFailuresAreTyped() {
        expectFailure("alice", "wrong", XtreamException.Kind.AUTH)
        expectFailure("old", "secret", XtreamException.Kind.EXPIRED)
        expectFailure("garbled", "secret", XtreamException.Kind.PARSE)
        // Once the server is shut down the connection itself fails, which must map to NETWORK
        // rather than PARSE.
        server.shutdown()
        expectFailure("alice", "secret", XtreamException.Kind.NETWORK)
    }

    @Test fun listsDecodeNumbersAsStringsAndFailSoft() = runBlocking {
        // category_id arrives as the string "7" and still decodes to 7.
        assertEquals(listOf(CategoryDto(7, "News", 0)), client.liveCategories(base, "alice", "secret"))
        val streams = client.liveStreams(base, "alice", "secret")
        // stream_id is "11" in one item and 12 in the other; both decode to Int.
        assertEquals(listOf(11, 12), streams.map { it.streamId })
        assertEquals(listOf(7, 8), streams[0].categoryIds)
        // tv_archive_duration "3" becomes 3. The null epg_channel_id falls back to "", and the
        // second stream's null category_id to 0.
        assertEquals(3, streams[0].tvArchiveDuration)
        assertEquals("", streams[0].epgChannelId)
        assertEquals(0, streams[1].categoryId)
        // The string stop_timestamp "200" decodes to 200L.
        assertEquals(200L, client.shortEpg(base, "alice", "secret", 11).single().stopTimestamp)
        // The body "garbage" yields an empty list instead of an exception.
        assertTrue(client.vodStreams(base, "alice", "secret").isEmpty())
    }
}
