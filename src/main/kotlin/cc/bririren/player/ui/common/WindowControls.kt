package cc.bririren.player.ui.common

interface WindowControls {
    /** Whether the window is currently fullscreen. */
    val isFullscreen: Boolean
    /**
     * Flips the state; the desktop version derives the new value from isFullscreen.
     */
    fun toggleFullscreen()
}
