/*
 * Drives ChatSession against a MockWebServer that acts as both the chat REST API and the /chat/ws
 * WebSocket endpoint. The socketRejects and socketWorks flags select how the upgrade goes: it
 * opens and is immediately closed with 4001, it opens normally, or it is refused with 503, which
 * leads the session to polling. Every request is queued in requests for later matching, and frames
 * the client sends over the socket land in socketFrames. The two latches order the channel-switch
 * test, so that the first channel's socket finishes closing only after the second is open. Flags
 * must be set before session() starts the server.
 */
package cc.bririren.player.data.chat

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.ChatApi
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A chat session against a local chat/v1 server, over its WebSocket or, when that fails, polling. */
class ChatSessionTest {
    /**
     * Each test gets its own DataStore directory, removed in tearDown after the scope is
     * cancelled.
     */
    private val dir = Files.createTempDirectory("chat").toFile()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "chat.preferences_pb") }
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; explicitNulls = false }
    private val http = OkHttpClient()
    private val server = MockWebServer()
    /**
     * Filled on the server's threads and drained by request(), which consumes what it takes.
     */
    private val requests = LinkedBlockingQueue<RecordedRequest>()
    private val socketFrames = LinkedBlockingQueue<String>()
    private var socketWorks = true
    private var socketRejects = false
    /**
     * Counted down when the ch-2 socket opens. The ch-1 socket's close handler waits on it.
     */
    private val secondChannelOpen = CountDownLatch(1)
    private val firstSocketClosed = CountDownLatch(1)

    /**
     * Wraps a payload in the {"data": ...} envelope the REST replies use.
     */
    private fun data(body: String) = MockResponse().setBody("""{"data":$body}""")

    @After fun tearDown() {
        scope.cancel()
        server.shutdown()
        dir.deleteRecursively()
    }

    /**
     * runBlocking because saving credentials and editing the store suspend. serverBase is written
     * after saveCredentials so that every ChatApi call goes to this server.
     */
    private fun session(): ChatSession = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                val channel = request.requestUrl!!.queryParameter("channel")
                return when {
                    // Checked before socketWorks, so a rejecting socket wins when both flags are
                    // true.
                    path == "/chat/ws" && socketRejects -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                        override fun onOpen(webSocket: WebSocket, response: Response) {
                            webSocket.close(4001, "invalid_token")
                        }
                    })
                    path == "/chat/ws" && socketWorks -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                        override fun onOpen(webSocket: WebSocket, response: Response) {
                            if (channel == "ch-2") secondChannelOpen.countDown()
                            // The welcome sets cursor 3 and carries one history message, "hi".
                            webSocket.send("""{"type":"welcome","cursor":3,"history":[{"id":1,"body":"hi","display_name":"bob"}]}""")
                        }
                        override fun onMessage(webSocket: WebSocket, text: String) {
                            socketFrames.add(text)
                            // Each frame from the client is recorded and answered with a message
                            // with id 2, which the session shows as a second message.
                            webSocket.send("""{"type":"message","id":2,"line_id":7,"body":"hello"}""")
                        }
                        // The first channel's socket answers the client's close only once the next channel's is open.
                        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                            secondChannelOpen.await(8, TimeUnit.SECONDS)
                            webSocket.close(1011, "late")
                            firstSocketClosed.countDown()
                        }
                    })
                    // With neither flag set the upgrade is refused, and the session has to fall
                    // back to polling.
                    path == "/chat/ws" -> MockResponse().setResponseCode(503)
                    path == "/chat/v1/auth/token" ->
                        data("""{"token":"tok","expires_at":${System.currentTimeMillis() / 1000 + 3600},"line_id":7}""")
                    path == "/chat/v1/me" -> data("""{"line_id":7,"identity":{"display_name":"ann"},"name_locked":false}""")
                    path.endsWith("/messages") && request.method == "POST" -> data("""{"id":9,"body":"x"}""")
                    path.endsWith("/messages") -> data("""{"messages":[{"id":1,"body":"hi"}],"cursor":3}""")
                    // Only since=4 returns the "polled" message. 4 is the cursor in the catch-all
                    // reply below, and other since values get an empty event list.
                    path.endsWith("/events") -> data(
                        if (request.requestUrl!!.queryParameter("since") == "4")
                            """{"cursor":5,"events":[{"type":"message","payload":{"id":2,"body":"polled"}}]}"""
                        else """{"cursor":5,"events":[]}""",
                    )
                    path.endsWith("/presence") -> data("{}")
                    else -> data("""{"cursor":4,"presence":{"count":2}}""")
                }
            }
        }
        server.start()
        val prefs = Prefs(store)
        prefs.saveCredentials("ann", "pw")
        store.edit { it[Prefs.PreferenceKeys.serverBase] = server.url("/").toString() }
        ChatSession(ChatApi(http, json), prefs, http, json, scope)
    }

    /**
     * Waits up to 8 s for the first state that meets check. Otherwise withTimeout throws and fails
     * the test.
     */
    private fun ChatSession.await(check: (ChatState) -> Boolean): ChatState =
        runBlocking { withTimeout(8000) { state.first(check) } }

    private fun request(match: (RecordedRequest) -> Boolean): RecordedRequest {
        // Skips and drops requests that don't match, so later calls only see later requests. A
        // poll that times out returns null, and the !! fails the test.
        while (true) requests.poll(8, TimeUnit.SECONDS)!!.let { if (match(it)) return it }
    }

    @Test fun joinsReceivesAndSendsOverTheWebSocket() {
        val chat = session()
        chat.join("ch-1")
        assertEquals(listOf("hi"), chat.await { it.connection == ChatState.Connection.Live && it.messages.isNotEmpty() }.messages.map { it.body })
        assertEquals("ann", chat.state.value.identity?.displayName)
        // The token from the auth endpoint is sent as a query parameter on the WebSocket URL.
        assertEquals("tok", request { it.path!!.startsWith("/chat/ws") }.requestUrl!!.queryParameter("token"))

        // The surrounding spaces are trimmed before sending, so the frame body is "hello".
        chat.send("  hello ")
        assertEquals("""{"type":"message","body":"hello"}""", socketFrames.poll(8, TimeUnit.SECONDS))
        chat.await { it.messages.size == 2 }
    }

    @Test fun fallsBackToPollingWhenTheWebSocketFails() {
        socketWorks = false
        val chat = session()
        chat.join("ch-1")
        // The history "hi" comes first, then "polled" from the events request made with since=4.
        val state = chat.await { it.messages.map { m -> m.body } == listOf("hi", "polled") }
        assertEquals(ChatState.Connection.Polling to 2, state.connection to state.presence.count)
        // Polling carries a session_id, which leave must send back.
        val sid = request { it.path!!.contains("/events") }.requestUrl!!.queryParameter("session_id")

        chat.send("x")
        assertEquals("""{"body":"x"}""", request { it.method == "POST" && it.path!!.endsWith("/messages") }.body.readUtf8())
        chat.leave()
        // leave sends a DELETE whose body holds the same session id that polling used.
        assertEquals("""{"session_id":"$sid"}""", request { it.method == "DELETE" }.body.readUtf8())
    }

    @Test fun aRejectedHandshakeGetsOneFreshTokenThenPolls() {
        socketRejects = true
        val chat = session()
        chat.join("ch-1")
        chat.await { it.connection == ChatState.Connection.Polling }
        // Exactly two WebSocket attempts are made: the first is closed with 4001, one retry
        // follows, and then the session settles on polling.
        assertEquals(2, requests.count { it.path!!.startsWith("/chat/ws") })
    }

    /**
     * The old socket closes with 1011 only after the new one is open. The new connection must stay
     * Live despite that close.
     */
    @Test fun theOldChannelsLateCloseLeavesTheNewSocketLive() {
        val chat = session()
        chat.join("ch-1")
        chat.await { it.connection == ChatState.Connection.Live && it.messages.isNotEmpty() }
        chat.join("ch-2")
        assertTrue(firstSocketClosed.await(8, TimeUnit.SECONDS))
        chat.await { it.connection == ChatState.Connection.Live && it.messages.isNotEmpty() }
        // Gives the late close of the first socket time to reach the session before sending.
        Thread.sleep(500)
        chat.send("still live")
        assertEquals("""{"type":"message","body":"still live"}""", socketFrames.poll(8, TimeUnit.SECONDS))
        assertEquals(ChatState.Connection.Live, chat.state.value.connection)
    }
}
