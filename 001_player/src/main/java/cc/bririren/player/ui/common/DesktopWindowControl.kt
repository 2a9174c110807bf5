package cc.bririren.player.ui.common

/**
 * Desktop-window control channel.
 */
interface DesktopWindowControl {
    /**
     * Called with the wanted state; the default in LocalDesktopWindow ignores it.
     */
    fun setFullscreen(fullscreen: Boolean)
}
