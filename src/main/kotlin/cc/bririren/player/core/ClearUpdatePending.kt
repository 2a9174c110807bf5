/*
 * Removes the pending update's version, name and note entries together; removing a key that is not
 * stored changes nothing.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun clearUpdatePending(preferences: MutablePreferences) {
    preferences.remove(Prefs.PreferenceKeys.updatePendingVersion)
    preferences.remove(Prefs.PreferenceKeys.updatePendingName)
    preferences.remove(Prefs.PreferenceKeys.updatePendingNote)
}
