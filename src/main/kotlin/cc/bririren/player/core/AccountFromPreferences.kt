/*
 * Builds an Account from one preferences snapshot; each missing key falls back to an empty string,
 * zero or false, and the third argument is a fixed literal, not a stored value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

internal fun Preferences.toAccountValue(): Account =
    Account(
        this[Prefs.PreferenceKeys.username].orEmpty(),
        this[Prefs.PreferenceKeys.password].orEmpty(),
        "https://portal.example",
        this[Prefs.PreferenceKeys.status].orEmpty(),
        this[Prefs.PreferenceKeys.expiresAt] ?: 0L,
        this[Prefs.PreferenceKeys.maxConnections] ?: 0,
        this[Prefs.PreferenceKeys.activeConnections] ?: 0,
        this[Prefs.PreferenceKeys.isTrial] ?: false,
        this[Prefs.PreferenceKeys.message].orEmpty(),
    )
