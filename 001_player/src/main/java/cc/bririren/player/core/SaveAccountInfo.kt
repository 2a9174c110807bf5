package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes all account fields in one edit, then always removes the stored server base, whatever
 * values arrive.
 */
fun saveAccountInfo(
    preferences: MutablePreferences,
    status: String,
    expiresAt: Long,
    maxConnections: Int,
    activeConnections: Int,
    isTrial: Boolean,
    message: String,
) {
    preferences[Prefs.K.status] = status
    preferences[Prefs.K.expiresAt] = expiresAt
    preferences[Prefs.K.maxConnections] = maxConnections
    preferences[Prefs.K.activeConnections] = activeConnections
    preferences[Prefs.K.isTrial] = isTrial
    preferences[Prefs.K.message] = message
    // Drop the stored server base.
    preferences.remove(Prefs.K.serverBase)
}
