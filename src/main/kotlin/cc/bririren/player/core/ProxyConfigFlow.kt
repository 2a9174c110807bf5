package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Current [ProxyConfig], live from preferences. Mirrors [streamFormatFlow] and [bufferProfileFlow]. */
val Prefs.proxyConfigFlow: Flow<ProxyConfig>
    get() = data.map { p ->
        // Forgiving valueOf fallback — OFF is always the default.
        val mode = runCatching { ProxyMode.valueOf(p[Prefs.PreferenceKeys.proxyMode] ?: "OFF") }
            .getOrDefault(ProxyMode.OFF)

        // Unset keys become empty strings and port 0; the arguments are positional, so their order
        // must match ProxyConfig's.
        ProxyConfig(
            mode,
            p[Prefs.PreferenceKeys.proxyHost] ?: "",
            p[Prefs.PreferenceKeys.proxyPort] ?: 0,
            p[Prefs.PreferenceKeys.proxyUser] ?: "",
            p[Prefs.PreferenceKeys.proxyPass] ?: "",
        )
    }
