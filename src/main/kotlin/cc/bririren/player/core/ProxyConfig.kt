/*
 * Holds proxy settings and derives flags for authentication, SOCKS5 mode and whether the proxy
 * applies.
 */
package cc.bririren.player.core

data class ProxyConfig(
    val mode: ProxyMode = ProxyMode.OFF,
    val host: String = "",
    val port: Int = 0,
    val username: String = "",
    val password: String = "",
) {
    val needsAuth: Boolean get() = username.isNotEmpty()
    /**
     * Port 0, the default, leaves it inactive.
     */
    val isActive: Boolean
        get() = mode != ProxyMode.OFF && host.isNotBlank() && port in 1..65535
    val isSocks: Boolean get() = mode == ProxyMode.SOCKS5
}
