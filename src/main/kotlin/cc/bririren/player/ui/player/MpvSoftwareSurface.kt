package cc.bririren.player.ui.player

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap

import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.PointerByReference

import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

/**
 * Renders mpv frames through the **software** render API and converts them to a Compose [ImageBitmap].
 */
class MpvSoftwareSurface(
    private val mpv: MpvLibrary,
    private val handle: Pointer,
) {
    private var context: Pointer? = null
    private var buffer: Memory? = null
    private var pixels: Pointer? = null
    private var scratch: ByteArray = ByteArray(0)
    private var bitmap: Bitmap? = null
    private var width = 0
    private var height = 0
    private var stride = 0

    /** Keeps the API-type string alive for as long as the render context exists. */
    private var apiTypeHolder: Memory? = null

    /** Create the software render context; returns true if one exists afterwards. */
    fun create(): Boolean {
        // Repeat calls keep the existing context.
        if (context != null) return true

        // Two entries: the API type, then the PARAM_INVALID terminator with null data.
        val params = Memory((MpvRender.PARAM_SIZE * 2).toLong()).apply { clear() }
        val apiType = nativeString(MpvRender.API_TYPE_SW)
        writeParam(params, 0, MpvRender.PARAM_API_TYPE, apiType)
        writeParam(params, 1, MpvRender.PARAM_INVALID, null)

        val out = PointerByReference()
        val rc = mpv.mpv_render_context_create(out, handle, params)
        // On failure context stays null, so renderFrame returns null until create succeeds.
        if (rc < 0) return false
        context = out.value
        apiTypeHolder = apiType
        return true
    }

    /**
     * Render the current frame at [surfaceWidth]x[surfaceHeight] and return it, or null if there
     * is no new frame or rendering failed.
     */
    fun renderFrame(
        surfaceWidth: Int,
        surfaceHeight: Int,
    ): ImageBitmap? {
        val ctx = context ?: return null
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return null

        // Render only when mpv flags a new frame; otherwise the caller keeps the frame it has.
        if (mpv.mpv_render_context_update(ctx) and MpvRender.UPDATE_FRAME == 0L) return null

        // Buffers are reallocated only when the size changes.
        resize(surfaceWidth, surfaceHeight)
        val target = pixels ?: return null

        val params = Memory((MpvRender.PARAM_SIZE * 5).toLong()).apply { clear() }
        // SW_SIZE is two ints (width, height); SW_STRIDE is a size_t, hence the 8-byte long.
        val size = Memory(8).apply { setInt(0, width); setInt(4, height) }
        val format = nativeString(MpvRender.FORMAT_BGR0)
        val strideValue = Memory(8).apply { setLong(0, stride.toLong()) }
        writeParam(params, 0, MpvRender.PARAM_SW_SIZE, size)
        writeParam(params, 1, MpvRender.PARAM_SW_FORMAT, format)
        writeParam(params, 2, MpvRender.PARAM_SW_STRIDE, strideValue)
        writeParam(params, 3, MpvRender.PARAM_SW_POINTER, target)
        writeParam(params, 4, MpvRender.PARAM_INVALID, null)

        if (mpv.mpv_render_context_render(ctx, params) < 0) return null

        // installPixels takes a byte array, so the frame is copied out of native memory; at
        // 1920x1080 that is 7680 * 1080 = 8,294,400 bytes.
        target.read(0, scratch, 0, scratch.size)
        // bgr0 bytes match BGRA_8888 in memory; the fourth byte is padding, so alpha is declared
        // OPAQUE.
        val info = ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.OPAQUE)
        val frame = bitmap ?: return null
        if (!frame.installPixels(info, scratch, stride)) return null
        return frame.asComposeImageBitmap()
    }

    private fun resize(
        newWidth: Int,
        newHeight: Int,
    ) {
        if (newWidth == width && newHeight == height && buffer != null) return
        width = newWidth
        height = newHeight
        // Round the stride up to the next [ALIGNMENT] multiple, then over-allocate by one alignment
        // unit so the usable region can be shifted to an ALIGNMENT-aligned base address.
        stride = (width * BYTES_PER_PIXEL + ALIGNMENT - 1) /
            ALIGNMENT * ALIGNMENT
        // Example: width 1000 gives 4000 bytes, rounded to a stride of 4032.
        val bytes = stride.toLong() * height
        val allocated = Memory(bytes + ALIGNMENT)
        val address = Pointer.nativeValue(allocated)
        // Bytes to the next 64-byte boundary, 0..63; an address ending in 40 gives 24, an aligned
        // one gives 0 through the outer %.
        val offset = ((ALIGNMENT - address % ALIGNMENT) % ALIGNMENT)
        // pixels is a view into this allocation; buffer keeps it reachable so the native memory
        // stays allocated.
        buffer = allocated
        pixels = allocated.share(offset, bytes)
        scratch = ByteArray(stride * height)
        bitmap = Bitmap()
    }

    fun destroy() {
        // The render context is freed before its pixel buffers are dropped; create() can
        // afterwards build a new one.
        context?.let { mpv.mpv_render_context_free(it) }
        context = null
        buffer = null
        pixels = null
        bitmap = null
        scratch = ByteArray(0)
        width = 0
        height = 0
    }

    private fun writeParam(
        block: Memory,
        index: Int,
        type: Int,
        data: Pointer?,
    ) {
        // Entry index * 16: index 3 puts the type at byte 48 and the data pointer at 56.
        val at = index * MpvRender.PARAM_SIZE.toLong()
        block.setInt(at, type)
        block.setPointer(at + MpvRender.PARAM_DATA_OFFSET, data)
    }

    private fun nativeString(value: String): Memory {
        // mpv reads NUL-terminated C strings; the constants passed here are plain ASCII.
        val bytes = value.toByteArray(Charsets.US_ASCII)
        return Memory((bytes.size + 1).toLong()).apply {
            write(0, bytes, 0, bytes.size)
            setByte(bytes.size.toLong(), 0)
        }
    }

    private companion object {
        const val BYTES_PER_PIXEL = 4

        /** Alignment in bytes of the pixel base address and of every stride. */
        const val ALIGNMENT = 64
    }
}
