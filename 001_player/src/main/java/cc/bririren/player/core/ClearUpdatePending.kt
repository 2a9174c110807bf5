package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removes all three pending-update keys together so none is left orphaned.
 */
fun clearUpdatePending(preferences: MutablePreferences) {
    preferences.remove(Prefs.K.updatePendingVersion)
    preferences.remove(Prefs.K.updatePendingName)
    preferences.remove(Prefs.K.updatePendingNote)
}
