/*
 * Immutable warp UI snapshot; defaults mean disabled, idle, disconnected, no message.
 */
package cc.bririren.player.ui.common

data class WarpUiState(
    val enabled: Boolean = false,
    val busy: Boolean = false,
    val connected: Boolean = false,
    val message: String? = null,
)
