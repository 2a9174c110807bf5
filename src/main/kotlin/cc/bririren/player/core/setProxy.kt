/*
 * Returns a suspend transform that writes a proxy configuration's five fields into mutable
 * preferences in a single edit.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The mode is stored by enum name and the host is trimmed of whitespace.
 */
internal fun setProxy(config: ProxyConfig): suspend (MutablePreferences) -> Unit = {
    it[Prefs.PreferenceKeys.proxyMode] = config.mode.name
    it[Prefs.PreferenceKeys.proxyHost] = config.host.trim()
    it[Prefs.PreferenceKeys.proxyPort] = config.port
    it[Prefs.PreferenceKeys.proxyUser] = config.username
    it[Prefs.PreferenceKeys.proxyPass] = config.password
}
