/*
 * Adapts the preferences flow into a Boolean flow by routing each collection through a fresh
 * SyncOnMeteredCollector; nothing is cached between collections.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the syncOnMetered flag, recomputed for each upstream preferences emission.
 */
class SyncOnMeteredFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SyncOnMeteredCollector(collector))
    }
}
