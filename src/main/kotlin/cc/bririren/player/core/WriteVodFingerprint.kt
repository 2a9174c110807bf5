/*
 * Stores the given VOD fingerprint string, replacing any earlier value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeVodFingerprint(v: String) {
    this[Prefs.PreferenceKeys.vodFingerprint] = v
}
