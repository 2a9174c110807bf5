/*
 * Immutable value holding one track choice: identifier, display label and selection flag.
 */
package cc.bririren.player.ui.player

data class TrackOption(
    val id: String,
    val label: String,
    val selected: Boolean,
)
