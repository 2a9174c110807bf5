/*
 * Models a sync run as idle, running, or finished with either a SyncResult or a failure message;
 * both finished states carry a Long at value.
 */
package cc.bririren.player.data.sync

import cc.bririren.player.data.repo.SyncResult

sealed interface SyncState {
    data object Idle : SyncState
    data object Running : SyncState
    data class Done(val result: SyncResult, val at: Long) : SyncState
    data class Failed(val message: String, val at: Long) : SyncState
}
