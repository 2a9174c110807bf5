/*
 * Extension getters give a SavedState the Bundle-style getInt, getLong, getBoolean and getString,
 * each a single lookup inside read.
 */
package cc.bririren.player.ui.nav

import androidx.savedstate.SavedState
import androidx.savedstate.read

// Route arguments read as a Bundle reads them: a missing key gives 0, false or null.

fun SavedState.getInt(key: String): Int = read { getIntOrNull(key) ?: 0 }

fun SavedState.getLong(key: String): Long = read { getLongOrNull(key) ?: 0L }

fun SavedState.getBoolean(key: String): Boolean = read { getBooleanOrNull(key) ?: false }

/**
 * Strings have no default, so a missing key gives null.
 */
fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }
