package cc.bririren.player.ui.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cc.bririren.player.core.Graph

/**
 * Desktop renderer. Draws the latest frame published by [MpvPlayerEngine]
 * onto a Compose Canvas, stretched to the canvas size. Falls back to a
 * black box when the active engine is not mpv.
 */
@Composable
fun VideoSurface(generation: Int, aspect: AspectMode, modifier: Modifier) {
    val engine = Graph.playerEngine as? MpvPlayerEngine
    if (engine == null) {
        Box(modifier.background(Color.Black))
        return
    }
    var size by remember { mutableStateOf(IntSize.Zero) }
    val frame by engine.frame.collectAsStateWithLifecycle()
    // Re-applied whenever the aspect mode or engine instance changes.
    LaunchedEffect(engine, aspect) {
        engine.applyAspect(aspect)
    }
    // Once per frame, ask the engine to render at the current surface size.
    // Restarts whenever the engine or the generation changes.
    LaunchedEffect(engine, generation) {
        while (true) {
            // Suspends until the next frame of the Compose frame clock, so rendering is paced per
            // frame instead of spinning.
            withFrameNanos { }
            // size stays IntSize.Zero until the first onSizeChanged, so no render is requested
            // before layout.
            if (size.width > 0 && size.height > 0) {
                engine.drawFrame(size.width, size.height)
            }
        }
    }
    Canvas(modifier.background(Color.Black).onSizeChanged { size = it }) {
        // Until the engine publishes a frame, only the black background shows.
        val f = frame ?: return@Canvas
        // Stretched to the canvas size; FilterQuality.None scales without smoothing.
        drawImage(
            image = f,
            dstSize = IntSize(this.size.width.toInt(), this.size.height.toInt()),
            filterQuality = FilterQuality.None,
        )
    }
}
