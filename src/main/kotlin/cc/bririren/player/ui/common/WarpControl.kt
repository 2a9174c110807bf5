/*
 * Observable warp state plus enable and renew commands; desktop supplies none.
 */
package cc.bririren.player.ui.common

import kotlinx.coroutines.flow.StateFlow

interface WarpControl {
    val state: StateFlow<WarpUiState>
    fun setEnabled(on: Boolean)
    fun renew()
}
