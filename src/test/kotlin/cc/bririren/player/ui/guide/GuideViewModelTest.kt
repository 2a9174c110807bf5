/*
 * Builds the guide view model over a catalogue and XMLTV guide synced from the fixture. It checks
 * which category is selected first, which programmes the grid shows, and how the time window moves
 * and clamps.
 */
package cc.bririren.player.ui.guide

import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.repo.XtreamFixture
import cc.bririren.player.data.repo.XtreamFixture.Companion.HOUR
import cc.bririren.player.data.repo.XtreamFixture.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** The guide grid over a synced catalogue and XMLTV guide. */
class GuideViewModelTest {
    @get:Rule val fx = XtreamFixture()

    /**
     * Reduces the grid to titles per guide channel id so that expectations stay short.
     */
    private fun titles(grid: Map<String, List<EpgEntity>>) = grid.mapValues { e -> e.value.map { it.title } }

    @Test fun gridFollowsTheFirstCategoryAndTheWindowMoves() = runBlocking<Unit> {
        fx.content.sync()
        fx.epg.refreshFull(force = true)
        val vm = fx.model(GuideViewModel(fx.content, fx.epg))
        val now = GuideViewModel.snapToSlot(System.currentTimeMillis())
        // -2 with count 0 leads, followed by the server's categories 7 and 8; unlike the live
        // list, there is no 0 entry.
        vm.categories.await { c -> c.map { it.id to it.count } == listOf(-2 to 0, 7 to 2, 8 to 1) }
        vm.selectedCategory.await { it == 7 }
        vm.grid.await { titles(it) == mapOf("news.one" to listOf("Headlines")) }

        vm.shiftDay(1)
        vm.shiftWindow(-1)
        // One day forward and one slot back gives now + 24 h − SLOT_MS, where no programme falls.
        assertEquals(now + 24 * HOUR - GuideViewModel.SLOT_MS, vm.windowStart.value)
        vm.grid.await { it.isEmpty() }
        // At most 12 hours back.
        vm.shiftDay(-2)
        // Two days back from there would reach now − 24 h − SLOT_MS, so the window stops at now −
        // 12 h.
        assertEquals(now - 12 * HOUR, vm.windowStart.value)
        vm.jumpToNow()
        assertEquals(now, vm.windowStart.value)
        vm.grid.await { titles(it) == mapOf("news.one" to listOf("Headlines")) }
    }
}
