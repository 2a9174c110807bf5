/*
 * Stores the username and password together, overwriting both earlier values in the same edit.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun saveCredentials(preferences: MutablePreferences, username: String, password: String) {
    preferences[Prefs.PreferenceKeys.username] = username
    preferences[Prefs.PreferenceKeys.password] = password
}
