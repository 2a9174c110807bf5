/*
 * Routes every app connection through one switchable proxy setting: apply swaps the setting and
 * empties the connection pools, and the selector and both authenticators read the current value
 * each time they are asked. HTTP proxies use OkHttp's authenticator, and SOCKS5 uses the JVM-wide
 * default authenticator.
 */
package cc.bririren.player.core

import java.io.IOException
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The proxy all app traffic takes. Graph's OkHttp clients ask [selector] and
 * [okhttpProxyAuthenticator] on every connection, so [apply] takes effect for new connections.
 */
object AppProxy {
    @Volatile var current: ProxyConfig = ProxyConfig()
        private set

    val selector: ProxySelector = object : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            // Read once per call so that a concurrent apply cannot mix fields from two configs;
            // the unresolved address means select itself does no DNS lookup.
            val c = current
            if (!c.isActive) return listOf(Proxy.NO_PROXY)
            val type = if (c.isSocks) Proxy.Type.SOCKS else Proxy.Type.HTTP
            return listOf(Proxy(type, InetSocketAddress.createUnresolved(c.host, c.port)))
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
    }

    /** Answers an HTTP proxy's 407 once with basic credentials. */
    val okhttpProxyAuthenticator = okhttp3.Authenticator { _, response ->
        val c = current
        // Returning null tells OkHttp to give up, so a request that already carried credentials
        // and still got 407 is not retried in a loop.
        if (!c.needsAuth || response.request.header("Proxy-Authorization") != null) null
        else response.request.newBuilder()
            .header("Proxy-Authorization", okhttp3.Credentials.basic(c.username, c.password))
            .build()
    }

    /** SOCKS5 asks the JDK's authenticator for the user name and password during the handshake. */
    private val socksAuthenticator = object : java.net.Authenticator() {
        override fun getPasswordAuthentication(): PasswordAuthentication? {
            val c = current
            if (!c.isSocks || !c.needsAuth || requestingProtocol?.startsWith("SOCKS") != true) return null
            return PasswordAuthentication(c.username, c.password.toCharArray())
        }
    }

    fun apply(config: ProxyConfig) {
        current = config
        // setDefault is process-wide and runs on every apply; the authenticator still answers only
        // SOCKS requests.
        java.net.Authenticator.setDefault(socksAuthenticator)
        // Idle pooled connections keep the proxy they were opened through: drop them.
        Graph.httpClient.connectionPool.evictAll()
        Graph.mediaHttpClient.connectionPool.evictAll()
    }
}
