/*
 * Overwrites the six account fields with the given values and removes the server base key in the
 * same edit. Each write replaces any earlier value, and the removal does nothing if no server base
 * was stored.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun saveAccountInfo(
    preferences: MutablePreferences,
    status: String,
    expiresAt: Long,
    maxConnections: Int,
    activeConnections: Int,
    isTrial: Boolean,
    message: String,
) {
    preferences[Prefs.PreferenceKeys.status] = status
    preferences[Prefs.PreferenceKeys.expiresAt] = expiresAt
    preferences[Prefs.PreferenceKeys.maxConnections] = maxConnections
    preferences[Prefs.PreferenceKeys.activeConnections] = activeConnections
    preferences[Prefs.PreferenceKeys.isTrial] = isTrial
    preferences[Prefs.PreferenceKeys.message] = message
    // Drop the stored server base.
    preferences.remove(Prefs.PreferenceKeys.serverBase)
}
