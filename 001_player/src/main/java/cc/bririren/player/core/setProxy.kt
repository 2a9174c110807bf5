package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores mode by enum name and host trimmed; port and credentials go in unchanged.
 */
internal fun setProxy(config: ProxyConfig): suspend (MutablePreferences) -> Unit = {
    it[Prefs.K.proxyMode] = config.mode.name
    it[Prefs.K.proxyHost] = config.host.trim()
    it[Prefs.K.proxyPort] = config.port
    it[Prefs.K.proxyUser] = config.username
    it[Prefs.K.proxyPass] = config.password
}
