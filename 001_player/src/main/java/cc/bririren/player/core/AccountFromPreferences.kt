package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

/**
 * Missing keys become empty, 0 or false; the portal address is fixed, not stored.
 */
internal fun Preferences.toAccountValue(): Account =
    Account(
        this[Prefs.K.username].orEmpty(),
        this[Prefs.K.password].orEmpty(),
        "https://portal.example",
        this[Prefs.K.status].orEmpty(),
        this[Prefs.K.expiresAt] ?: 0L,
        this[Prefs.K.maxConnections] ?: 0,
        this[Prefs.K.activeConnections] ?: 0,
        this[Prefs.K.isTrial] ?: false,
        this[Prefs.K.message].orEmpty(),
    )
