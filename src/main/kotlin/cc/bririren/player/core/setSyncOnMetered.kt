package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/** Whether sync is allowed to run over a metered network. */
internal fun setSyncOnMetered(v: Boolean): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.syncOnMetered] = v }
