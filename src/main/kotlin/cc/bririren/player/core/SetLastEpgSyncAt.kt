/*
 * Stores the given Long as the last EPG sync time without checking it.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun setLastEpgSyncAt(preferences: MutablePreferences, value: Long) {
    preferences[Prefs.PreferenceKeys.lastEpgSyncAt] = value
}
