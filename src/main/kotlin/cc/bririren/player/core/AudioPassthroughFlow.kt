package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Audio passthrough setting. Off by default. */
val Prefs.audioPassthroughFlow: Flow<Boolean>
    get() = data.map { p -> p[Prefs.PreferenceKeys.audioPassthrough] ?: false }
