package cc.bririren.player.ui.player

import com.sun.jna.Pointer

/** END_FILE event payload struct (see mpv client.h): reason first. */
object MpvEndFile {
    const val REASON_EOF = 0
    const val REASON_STOP = 2
    const val REASON_QUIT = 3
    const val REASON_ERROR = 4
    const val REASON_REDIRECT = 5

    /**
     * Only valid on the data pointer of an END_FILE event; reason is its first int.
     */
    fun reason(data: Pointer): Int = data.getInt(0)

    /** The mpv error code behind REASON_ERROR, the second int. */
    fun error(data: Pointer): Int = data.getInt(4)
}
