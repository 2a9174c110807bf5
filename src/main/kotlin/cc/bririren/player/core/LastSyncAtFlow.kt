/*
 * Narrows a preferences flow to the last sync time by wrapping the caller's collector; upstream
 * errors and cancellation reach the caller unchanged.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of lastSyncAt; each collect call subscribes to the upstream preferences again.
 */
class LastSyncAtFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LastSyncAtCollector(collector))
    }
}
