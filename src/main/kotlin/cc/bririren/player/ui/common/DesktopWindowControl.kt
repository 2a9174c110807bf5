package cc.bririren.player.ui.common

/**
 * Window capabilities exposed by the desktop host.
 */
interface DesktopWindowControl {
    /**
     * rememberWindowControls reads this before every toggle, so it must reflect the current window
     * state.
     */
    val isFullscreen: Boolean
    /**
     * Called with the wanted state; the default in LocalDesktopWindow ignores it.
     */
    fun setFullscreen(fullscreen: Boolean)
}
