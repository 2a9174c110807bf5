/*
 * Returns a transform that writes a pending update's version code, name, note and relaunch flag
 * together, so one edit stores all four.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUpdatePending(versionCode: Int, versionName: String, note: String, relaunch: Boolean): suspend (MutablePreferences) -> Unit = {
    it[Prefs.PreferenceKeys.updatePendingVersion] = versionCode
    it[Prefs.PreferenceKeys.updatePendingName] = versionName
    it[Prefs.PreferenceKeys.updatePendingNote] = note
    it[Prefs.PreferenceKeys.updateRelaunch] = relaunch
}
