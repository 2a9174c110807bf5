/*
 * Runs the mpv-backed engine on real media: ffmpeg writes a three-second test clip, and the engine
 * plays it while the test calls drawFrame and pollProgress as the UI would. The checks cover
 * duration, video size, drawn pixels, reaching the end, and the error raised for a missing file.
 * These tests need ffmpeg on the path.
 */
package cc.bririren.player.ui.player

import androidx.compose.ui.graphics.toPixelMap
import cc.bririren.player.core.BufferProfile
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class MpvPlayerEngineTest {
    @get:Rule val tmp = TemporaryFolder()
    private val engine = MpvPlayerEngine(OkHttpClient())

    /**
     * Releases the engine after every test, whether the test passed or failed.
     */
    @After fun release() = engine.release()

    /** Drives the engine as VideoSurface and PlayerViewModel do until [done] or 20 s pass. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Gives up silently after 20 seconds; the assertions that follow report whatever was not
        // reached.
        while (!done() && System.currentTimeMillis() < end) {
            engine.drawFrame(320, 240)
            engine.pollProgress()
            Thread.sleep(20)
        }
    }

    /** Also runs to the end, which mpv reports as an error when it has no sound device. */
    @Test fun playsClipAndRendersFrames() {
        val clip = tmp.root.resolve("clip.mp4")
        // Synthetic 320×240 video at 25 fps with a sine tone, cut to 3 s, in yuv420p.
        val ffmpeg = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=320x240:rate=25",
            "-f", "lavfi", "-i", "sine", "-t", "3", "-pix_fmt", "yuv420p", clip.path).inheritIO().start()
        assertEquals(0, ffmpeg.waitFor())

        engine.play(PlaybackItem(url = clip.path, title = "clip", kind = PlaybackItem.Kind.MOVIE, contentId = 1), BufferProfile.NORMAL)
        runUntil { engine.state.value.positionMs > 500 && engine.frame.value != null }

        val state = engine.state.value
        assertEquals(null, state.error)
        // 3 s of clip is 3000 ms; the check accepts 3000 ms ± 100 ms.
        assertTrue("duration ${state.durationMs}", state.durationMs in 2_900..3_100)
        assertTrue("position ${state.positionMs}", state.positionMs > 500)
        assertEquals(320 to 240, state.videoWidth to state.videoHeight)
        val frame = engine.frame.value!!
        assertEquals(320 to 240, frame.width to frame.height)
        val pixels = frame.toPixelMap()
        // Samples every 8th pixel along the middle row, y 120; any pixel with a channel sum over
        // 0.3 shows that the frame is not black.
        assertTrue((0 until 320 step 8).any { x -> pixels[x, 120].let { it.red + it.green + it.blue > 0.3f } })

        runUntil { engine.state.value.hasEnded || engine.state.value.error != null }
        // The end must surface as hasEnded with no error, even where mpv reports the end as an
        // error.
        assertTrue(engine.state.value.hasEnded)
        assertEquals(null, engine.state.value.error)
    }

    @Test fun missingFileReportsError() {
        engine.play(PlaybackItem(url = tmp.root.resolve("none.mp4").path, title = "none", kind = PlaybackItem.Kind.MOVIE, contentId = 2), BufferProfile.SMALL)
        // Uses the SMALL profile; the wait ends as soon as any error appears.
        runUntil { engine.state.value.error != null }
        assertNotNull(engine.state.value.error)
        assertTrue(!engine.state.value.isPlaying)
    }
}
