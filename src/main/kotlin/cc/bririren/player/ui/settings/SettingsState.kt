/*
 * Holds one immutable snapshot of the settings screen: account details, playback and sync
 * preferences, and flags for a sync or EPG refresh in progress.
 */
package cc.bririren.player.ui.settings

import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.Prefs
import cc.bririren.player.core.StreamFormat

/**
 * As a data class it is changed through copy(); zero timestamps and counts stay until real values
 * replace them.
 */
data class SettingsState(
    val username: String = "",
    val status: String = "",
    val expiresAt: Long = 0,
    val maxConnections: Int = 0,
    val activeConnections: Int = 0,
    val serverBase: String = "https://media.example",
    val streamFormat: StreamFormat = StreamFormat.HLS,
    val bufferProfile: BufferProfile = BufferProfile.NORMAL,
    val autoplayLast: Boolean = false,
    val audioPassthrough: Boolean = false,
    val syncIntervalMinutes: Int = Prefs.DEFAULT_SYNC_MINUTES,
    val syncOnMetered: Boolean = false,
    val lastSyncAt: Long = 0,
    val programmeCount: Int = 0,
    val syncing: Boolean = false,
    val epgRefreshing: Boolean = false,
)
