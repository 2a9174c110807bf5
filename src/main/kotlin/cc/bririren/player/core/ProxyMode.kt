package cc.bririren.player.core

/** How app traffic leaves the machine. */
enum class ProxyMode { OFF, HTTP, SOCKS5 }
