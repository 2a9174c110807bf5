package cc.bririren.player.ui.player

import com.sun.jna.Pointer

/**
 * Mirror of `struct mpv_event` (see mpv client.h): event_id, error (int),
 * reply_userdata (u64), data (pointer) at offset 16.
 */
object MpvEvent {
    const val NONE = 0
    const val SHUTDOWN = 1
    const val START_FILE = 6
    const val END_FILE = 7
    const val FILE_LOADED = 8
    const val IDLE = 11
    const val VIDEO_RECONFIG = 17
    const val AUDIO_RECONFIG = 18
    const val PLAYBACK_RESTART = 21

    /**
     * The event is read in place; its memory belongs to mpv.
     */
    fun id(event: Pointer): Int = event.getInt(0)

    /**
     * Offset 16 = two 4-byte ints plus the 8-byte reply_userdata; this assumes 8-byte pointer
     * alignment.
     */
    fun data(event: Pointer): Pointer? = event.getPointer(16)
}
