package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of lastEpgSyncAt; repeated values are passed on, not filtered out.
 */
class PrefsSpecialMap13(
    private val upstream: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(PrefsSpecialMap13Collector<Preferences>(collector))
    }
}
