package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/** Time of the most recent VOD sync. */
internal fun setLastVodSyncAt(v: Long): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.lastVodSyncAt] = v }
