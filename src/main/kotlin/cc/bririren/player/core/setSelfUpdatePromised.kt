package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/** Sticky flag, only ever set to true. */
internal fun setSelfUpdatePromised(): suspend (MutablePreferences) -> Unit = {
    it[Prefs.PreferenceKeys.selfUpdatePromised] = true
}
