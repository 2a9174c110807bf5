/*
 * Exposes the sync interval as a Flow<Int> derived from the preferences flow, emitting once per
 * snapshot in upstream order, with no buffering of its own.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncIntervalMinutesFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call wraps its own collector, so separate collectors stay independent.
        upstream.collect(SyncIntervalMinutesCollector(collector))
    }
}
