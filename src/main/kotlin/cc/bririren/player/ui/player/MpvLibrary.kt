package cc.bririren.player.ui.player

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.ptr.PointerByReference

/**
 * JNA binding to the libmpv client and render API.
 */
interface MpvLibrary : Library {
    fun mpv_create(): Pointer?

    fun mpv_initialize(ctx: Pointer): Int

    fun mpv_terminate_destroy(ctx: Pointer)

    fun mpv_set_option_string(
        ctx: Pointer,
        name: String,
        data: String,
    ): Int

    fun mpv_set_property_string(
        ctx: Pointer,
        name: String,
        data: String,
    ): Int

    /**
     * The returned C string is allocated by mpv; read it, then release it with mpv_free.
     */
    fun mpv_get_property_string(
        ctx: Pointer,
        name: String,
    ): Pointer?

    fun mpv_free(data: Pointer)

    /** cmd is a null-terminated array of string args; last element null. */
    fun mpv_command(
        ctx: Pointer,
        args: Array<String?>,
    ): Int

    /**
     * Blocks up to timeout seconds: zero polls, negative waits indefinitely, and mpv_wakeup from
     * another thread ends the wait early.
     */
    fun mpv_wait_event(
        ctx: Pointer,
        timeout: Double,
    ): Pointer?

    fun mpv_wakeup(ctx: Pointer)

    fun mpv_render_context_create(
        res: PointerByReference,
        mpv: Pointer,
        params: Pointer,
    ): Int

    fun mpv_render_context_render(
        ctx: Pointer,
        params: Pointer,
    ): Int

    /**
     * Returns a bit set; test it against MpvRender.UPDATE_FRAME.
     */
    fun mpv_render_context_update(ctx: Pointer): Long

    fun mpv_render_context_free(ctx: Pointer)

    companion object {
        /** Native library name passed to JNA. */
        const val LIBRARY_NAME = "libmpv-2"

        // Loaded on first use.
        val INSTANCE: MpvLibrary by lazy {
            // If loading throws, lazy stores no value, so the next access tries to load again.
            Native.load(LIBRARY_NAME, MpvLibrary::class.java)
        }
    }
}
