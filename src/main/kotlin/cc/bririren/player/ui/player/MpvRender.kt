package cc.bririren.player.ui.player

/** Pointer-free mpv_render constants. The param struct is hand-laid-out memory mirroring LP64 `mpv_render_param`. */
object MpvRender {
    /**
     * A PARAM_INVALID entry ends every param list.
     */
    const val PARAM_INVALID = 0
    const val PARAM_API_TYPE = 1
    const val PARAM_SW_SIZE = 17
    const val PARAM_SW_FORMAT = 18
    const val PARAM_SW_STRIDE = 19
    const val PARAM_SW_POINTER = 20
    const val API_TYPE_SW = "sw"
    const val FORMAT_BGR0 = "bgr0"
    const val UPDATE_FRAME = 1L

    /**
     * Type int at offset 0, then 4 bytes padding, so data sits at offset 8.
     */
    const val PARAM_SIZE = 16 // mpv_render_param: int + 4 pad + void*
    const val PARAM_DATA_OFFSET = 8
}
