/*
 * Saves the chat token together with its expiry time, so both are replaced in one edit.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun setChatToken(preferences: MutablePreferences, token: String, expiresAt: Long) {
    preferences[Prefs.PreferenceKeys.chatToken] = token
    preferences[Prefs.PreferenceKeys.chatTokenExpiresAt] = expiresAt
}
