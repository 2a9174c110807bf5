/*
 * Empties the given preferences, removing every key and its value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun clearAll(preferences: MutablePreferences) {
    preferences.clear()
}
