package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Current [ProxyConfig], live from preferences. Mirrors [streamFormatFlow] and [bufferProfileFlow]. */
val Prefs.proxyConfigFlow: Flow<ProxyConfig>
    get() = data.map { p ->
        // Forgiving valueOf fallback — OFF is always the default.
        val mode = runCatching { ProxyMode.valueOf(p[Prefs.K.proxyMode] ?: "OFF") }
            .getOrDefault(ProxyMode.OFF)

        // Unset keys become empty strings and port 0; the arguments are positional, so their order
        // must match ProxyConfig's.
        ProxyConfig(
            mode,
            p[Prefs.K.proxyHost] ?: "",
            p[Prefs.K.proxyPort] ?: 0,
            p[Prefs.K.proxyUser] ?: "",
            p[Prefs.K.proxyPass] ?: "",
        )
    }
