/*
 * Checks the live view model over a synced catalogue and guide: category counts, filtering by
 * category, favourites with what is on now, and the category chosen when a channel is revealed.
 */
package cc.bririren.player.ui.live

import cc.bririren.player.data.repo.XtreamFixture
import cc.bririren.player.data.repo.XtreamFixture.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test

/** The live screen's view model over a synced catalogue and guide. */
class LiveViewModelTest {
    @get:Rule val fx = XtreamFixture()

    @Test fun categoriesFilterChannelsAndFavouritesShowWhatIsOnNow() = runBlocking<Unit> {
        fx.content.sync()
        fx.epg.refreshFull(force = true)
        val vm = fx.model(LiveViewModel(fx.content, fx.epg))
        // Favourites, All, then the server's categories; Sport Two is in both.
        vm.categories.await { c -> c.map { it.id to it.count } == listOf(-2 to 0, 0 to 2, 7 to 2, 8 to 1) }
        vm.selectCategory(8)
        vm.channels.await { c -> c.map { it.name } == listOf("Sport Two") }

        // Channel 11 is News One; favouring it raises the first category's count from 0 to 1.
        vm.toggleFavorite(fx.content.channel(11)!!)
        vm.categories.await { c -> c.first().count == 1 }
        vm.selectCategory(CategoryItem.FAVORITES)
        vm.channels.await { c -> c.map { it.name } == listOf("News One") }
        // nowPlaying is keyed by guide channel id, here news.one, not by stream id.
        vm.nowPlaying.await { it["news.one"]?.title == "Headlines" }

        // Sport Two is no favourite: the list switches to the first category that holds it.
        vm.revealChannel(12)
        vm.selectedCategory.await { it == 7 }
    }
}
