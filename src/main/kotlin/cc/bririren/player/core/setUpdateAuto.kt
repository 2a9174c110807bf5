package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

// --- Self-update settings ---

internal fun setUpdateAuto(v: Boolean): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.updateAuto] = v }
