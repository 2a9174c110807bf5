package cc.bririren.player.core

import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * A tiny loopback HTTP proxy that forwards requests through an upstream SOCKS proxy.
 */
internal object SocksHttpBridge {
    /**
     * Null until start succeeds and again after stop; volatile so other threads read the current
     * address.
     */
    @Volatile var endpoint: String? = null
        private set

    private var server: ServerSocket? = null
    /**
     * The factory runs only when the pool creates a thread, after counter below is initialized.
     */
    private val pool = Executors.newCachedThreadPool { r ->
        Thread(r, "socks-http-bridge-${counter.incrementAndGet()}").apply { isDaemon = true }
    }
    private val counter = AtomicInteger()

    @Synchronized
    fun start(socksHost: String, socksPort: Int): String? {
        stop()
        val socks = Proxy(Proxy.Type.SOCKS, InetSocketAddress(socksHost, socksPort))
        val listener = runCatching {
            // Port 0 lets the system choose a free port; a bind failure returns null with endpoint
            // still null.
            ServerSocket(0, 64, InetAddress.getLoopbackAddress())
        }.getOrNull() ?: return null
        server = listener
        val url = "127.0.0.1:${listener.localPort}"
        endpoint = url
        thread(isDaemon = true, name = "socks-http-bridge") {
            while (!listener.isClosed) {
                // Once stop closes the socket, accept throws and the loop exits.
                val client = runCatching { listener.accept() }.getOrNull() ?: break
                pool.execute {
                    runCatching { serve(client, socks) }
                    runCatching { client.close() }
                }
            }
        }
        return url
    }

    @Synchronized
    fun stop() {
        endpoint = null
        runCatching { server?.close() }
        server = null
    }

    private fun serve(client: Socket, socks: Proxy) {
        client.tcpNoDelay = true
        val input = client.getInputStream().buffered()
        val requestLine = input.readLine() ?: return
        val parts = requestLine.split(' ')
        if (parts.size < 3) return
        val method = parts[0]
        val target = parts[1]
        val headers = buildList {
            while (true) {
                // A stream ending before the blank line returns from serve itself, not just from
                // the builder.
                val line = input.readLine() ?: return
                if (line.isEmpty()) break
                add(line)
            }
        }

        if (method.equals("CONNECT", ignoreCase = true)) {
            // For example, host:8443 gives host and 8443; without a colon the whole target is the
            // host, with port 443.
            val hostPort = target.substringBeforeLast(':', target)
            val port = target.substringAfterLast(':', "443").toIntOrNull() ?: 443
            val upstream = dial(socks, hostPort, port) ?: run {
                client.getOutputStream().write(BAD_GATEWAY)
                return
            }
            client.getOutputStream().apply {
                write("HTTP/1.1 200 Connection Established\r\n\r\n".toByteArray())
                flush()
            }
            pump(client, upstream)
            return
        }

        if (!target.startsWith("http://", ignoreCase = true)) return
        val withoutScheme = target.removePrefix("http://").removePrefix("HTTP://")
        val authority = withoutScheme.substringBefore('/')
        val path = "/" + withoutScheme.substringAfter('/', "")
        val host = authority.substringBeforeLast(':', authority)
        val port = authority.substringAfterLast(':', "80").toIntOrNull() ?: 80
        val upstream = dial(socks, host, port) ?: run {
            client.getOutputStream().write(BAD_GATEWAY)
            return
        }
        val out = upstream.getOutputStream()
        val head = StringBuilder("${parts[0]} $path ${parts[2]}\r\n")
        headers.forEach { header ->
            if (!header.startsWith("Proxy-", ignoreCase = true)) {
                head.append(header).append("\r\n")
            }
        }
        head.append("\r\n")
        out.write(head.toString().toByteArray())
        out.flush()
        // Passing the buffered stream keeps body bytes already read past the headers.
        pump(client, upstream, input)
    }

    private fun dial(
        socks: Proxy,
        host: String,
        port: Int,
    ): Socket? = runCatching {
        Socket(socks).also { socket ->
            socket.tcpNoDelay = true
            // An unresolved address leaves name lookup to the SOCKS proxy; any failure yields
            // null.
            socket.connect(InetSocketAddress.createUnresolved(host, port), CONNECT_TIMEOUT_MS)
        }
    }.getOrNull()

    private fun pump(
        client: Socket,
        upstream: Socket,
        alreadyBuffered: InputStream? = null,
    ) {
        val fromClient = alreadyBuffered ?: client.getInputStream()
        // This thread copies client to upstream and then half-closes upstream; the caller copies
        // the other direction.
        val up = thread(isDaemon = true) {
            runCatching { fromClient.copyTo(upstream.getOutputStream()) }
            runCatching { upstream.shutdownOutput() }
        }
        runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) }
        runCatching { client.shutdownOutput() }
        // Waits up to 15 seconds for that thread before closing upstream; the caller closes the
        // client.
        runCatching { up.join(15_000) }
        runCatching { upstream.close() }
    }

    /** Reads one line without its line ending; returns null at end of stream or when the line is too long. */
    private fun InputStream.readLine(): String? {
        val line = StringBuilder()
        while (true) {
            val value = read()
            // At end of stream a partial line is still returned; an empty one becomes null.
            if (value == -1) return line.takeIf { it.isNotEmpty() }?.toString()
            if (value == '\n'.code) return line.removeSuffix("\r").toString()
            line.append(value.toChar())
            // A line longer than MAX_LINE gives null, which serve treats like end of stream.
            if (line.length > MAX_LINE) return null
        }
    }

    private fun StringBuilder.removeSuffix(suffix: String): StringBuilder =
        if (endsWith(suffix)) StringBuilder(substring(0, length - suffix.length)) else this

    private fun OutputStream.write(bytes: ByteArray) {
        write(bytes, 0, bytes.size)
        flush()
    }

    private const val MAX_LINE = 8192
    private const val CONNECT_TIMEOUT_MS = 15_000
    private val BAD_GATEWAY = "HTTP/1.1 502 Bad Gateway\r\n\r\n".toByteArray()
}
