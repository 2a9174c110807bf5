package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

/** Fingerprint of the most recent live sync. */
internal fun setLiveFingerprint(v: String): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.liveFingerprint] = v }
