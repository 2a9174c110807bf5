/*
 * Stores the profile by its enum constant name, so a renamed constant no longer matches values
 * saved earlier.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun setBufferProfile(preferences: MutablePreferences, profile: BufferProfile) {
    preferences[Prefs.PreferenceKeys.bufferProfile] = profile.name
}
