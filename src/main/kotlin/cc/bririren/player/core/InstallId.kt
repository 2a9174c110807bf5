/*
 * Stores the given string as the install id, replacing any earlier value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun installId(preferences: MutablePreferences, fresh: String) {
    preferences[Prefs.PreferenceKeys.installId] = fresh
}
