/*
 * Maps each preferences emission to a BufferProfile, defaulting to NORMAL when the key is missing.
 */
package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Current [BufferProfile], live from preferences. */
val Prefs.bufferProfileFlow: Flow<BufferProfile>
    get() = data.map { p ->
        val name = p[Prefs.PreferenceKeys.bufferProfile] ?: BufferProfile.NORMAL.name
        // Unrecognized stored names make valueOf throw, and runCatching turns that into NORMAL
        // too.
        runCatching { BufferProfile.valueOf(name) }.getOrDefault(BufferProfile.NORMAL)
    }
