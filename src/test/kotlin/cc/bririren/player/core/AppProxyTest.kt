/*
 * Checks that app HTTP calls follow the process-wide proxy set by AppProxy.apply, and that
 * SocksHttpBridge lets a client that only speaks HTTP-proxy reach a target through a SOCKS5 proxy.
 * Each test applies a ProxyConfig, sends requests to local MockWebServer instances and then
 * inspects what the proxy or target recorded. AppProxy's selector and authenticator are shared
 * state, so tearDown resets them to a default ProxyConfig and stops the bridge before the next
 * test runs. Socks5Server is a small in-process SOCKS5 endpoint that counts the CONNECTs it
 * completes, which shows whose traffic went through it.
 */
package cc.bririren.player.core

import java.io.DataInputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** App traffic through the proxy [AppProxy.apply] sets, with a client built like Graph.httpClient. */
class AppProxyTest {
    /**
     * Started at construction, so every test instance gets its own target server with an empty
     * queue.
     */
    private val target = MockWebServer().also { it.start() }
    /**
     * The client is built before any config is applied. It still routes through whatever AppProxy
     * holds when a call runs, which the tests below rely on.
     */
    private val client = OkHttpClient.Builder()
        .proxySelector(AppProxy.selector)
        .proxyAuthenticator(AppProxy.okhttpProxyAuthenticator)
        .build()

    /**
     * Resetting AppProxy and stopping the bridge keep the shared proxy state from leaking into the
     * next test.
     */
    @After fun tearDown() {
        AppProxy.apply(ProxyConfig())
        SocksHttpBridge.stop()
        target.shutdown()
    }

    /**
     * Runs the call synchronously and closes the response through use. The !! throws if a response
     * has no body.
     */
    private fun get(client: OkHttpClient, url: String) =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test fun httpProxyWithCredentials() {
        val proxy = MockWebServer().also { it.start() }
        // The first reply is a 407 with a Basic challenge, so the proxy authenticator has to
        // supply credentials and the call has to be retried. The second reply answers that retry.
        proxy.enqueue(MockResponse().setResponseCode(407).setHeader("Proxy-Authenticate", "Basic realm=\"p\""))
        proxy.enqueue(MockResponse().setBody("via proxy"))
        AppProxy.apply(ProxyConfig(ProxyMode.HTTP, "127.0.0.1", proxy.port, "u", "p"))

        assertEquals("via proxy", get(client, "http://tv.example/ip"))
        // The first recorded request is the one without credentials. It is discarded so that the
        // next take returns the retry.
        proxy.takeRequest()
        val retried = proxy.takeRequest()
        // An absolute URL in the request line is the form used toward an HTTP proxy, so tv.example
        // was reached only through the proxy.
        assertEquals("GET http://tv.example/ip HTTP/1.1", retried.requestLine)
        assertEquals(okhttp3.Credentials.basic("u", "p"), retried.getHeader("Proxy-Authorization"))
        proxy.shutdown()
    }

    @Test fun socks5ProxyWithCredentialsAndTheMediaBridge() {
        val socks = Socks5Server("u", "p")
        AppProxy.apply(ProxyConfig(ProxyMode.SOCKS5, "127.0.0.1", socks.port, "u", "p"))
        target.enqueue(MockResponse().setBody("app"))
        target.enqueue(MockResponse().setBody("media"))

        // The app client's request reaches the target through the SOCKS proxy after
        // username/password negotiation.
        assertEquals("app", get(client, target.url("/ip").toString()))
        assertEquals("/ip", target.takeRequest().path)

        // Media goes to the loopback bridge as a plain HTTP proxy; it dials through the SOCKS proxy.
        val (host, port) = SocksHttpBridge.start("127.0.0.1", socks.port)!!.split(':')
        // The bridge hands back "host:port" for its loopback listener. The !! fails the test if it
        // returns null. This client has a plain HTTP proxy and no authenticator.
        val media = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(host, port.toInt()))).build()
        assertEquals("media", get(media, target.url("/live/1.ts").toString()))
        assertEquals("/live/1.ts", target.takeRequest().path)
        // One CONNECT came from the app client and one from the bridge, so the media request was
        // also dialled through SOCKS.
        assertEquals(2, socks.connects)
    }

    /** A minimal RFC 1928/1929 SOCKS5 server: username/password only, CONNECT, then relays bytes. */
    private class Socks5Server(private val user: String, private val pass: String) {
        /**
         * Port 0 lets the OS pick a free port, which is read back into port.
         */
        private val server = ServerSocket(0)
        val port = server.localPort
        /**
         * Volatile because serve threads increment it while the test thread reads it.
         */
        @Volatile var connects = 0

        init {
            // Accepts until accept throws, for example once the socket is closed. Each connection
            // is served on its own daemon thread, and errors in serving are swallowed.
            thread(isDaemon = true) {
                while (true) {
                    val c = runCatching { server.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { c.use { runCatching { serve(it) } } }
                }
            }
        }

        /**
         * readFully fills exactly n bytes or throws EOFException, so a short stream aborts serve.
         */
        private fun DataInputStream.bytes(n: Int) = ByteArray(n).also { readFully(it) }

        private fun serve(c: Socket) {
            val input = DataInputStream(c.getInputStream())
            val out = c.getOutputStream()
            // Reads the greeting's version byte and the count-prefixed list of offered methods.
            // That list is ignored.
            input.readByte(); input.bytes(input.readUnsignedByte())
            // Always answers with the username/password method, whatever the client offered.
            out.write(byteArrayOf(5, 2))
            input.readByte()
            // Reads the subnegotiation version and then the length-prefixed username and password
            // as strings. If the username differs, the password is never read.
            val ok = String(input.bytes(input.readUnsignedByte())) == user && String(input.bytes(input.readUnsignedByte())) == pass
            out.write(byteArrayOf(1, if (ok) 0 else 1))
            // A failed login answers with a nonzero status and ends the connection.
            if (!ok) return
            // Skips the request's version, command and reserved bytes without checking the
            // command.
            input.bytes(3)
            // The address-type byte decides the format. Four raw bytes become dotted decimal; any
            // other type is read as a length-prefixed host name.
            val host = when (input.readByte().toInt()) {
                1 -> input.bytes(4).joinToString(".") { (it.toInt() and 0xFF).toString() }
                else -> String(input.bytes(input.readUnsignedByte()))
            }
            // The port follows as a big-endian unsigned short. The connection to the target is
            // opened directly, and the count only rises once it succeeds.
            Socket(host, input.readUnsignedShort()).use { upstream ->
                connects++
                out.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
                // Client-to-target bytes are copied on a second thread, and shutdownOutput passes
                // end-of-stream on. Target-to-client bytes are copied on this thread. When that
                // copy ends, use closes the upstream socket.
                thread(isDaemon = true) { runCatching { input.copyTo(upstream.getOutputStream()); upstream.shutdownOutput() } }
                runCatching { upstream.getInputStream().copyTo(out) }
            }
        }
    }
}
