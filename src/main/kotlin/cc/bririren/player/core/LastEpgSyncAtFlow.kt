/*
 * Exposes the last EPG sync time as a flow: every collect runs the preferences flow through a new
 * LastEpgSyncAtCollector.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of lastEpgSyncAt; repeated values are passed on, not filtered out.
 */
class LastEpgSyncAtFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LastEpgSyncAtCollector(collector))
    }
}
