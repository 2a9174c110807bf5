package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Current [StreamFormat], live from preferences. */
val Prefs.streamFormatFlow: Flow<StreamFormat>
    get() = data.map { p ->
        // Unknown or missing names fall back to TS.
        val name = p[Prefs.PreferenceKeys.streamFormat] ?: StreamFormat.TS.name
        // valueOf throws for a name no constant has; catching that keeps the flow emitting instead
        // of failing.
        runCatching { StreamFormat.valueOf(name) }.getOrDefault(StreamFormat.TS)
    }
