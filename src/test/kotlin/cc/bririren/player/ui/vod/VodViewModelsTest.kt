/*
 * Checks the movie and series view models over the fixture's synced catalogue, with some server
 * bodies replaced before the sync or before a request. Movie lists cover favourites, recently
 * added and server categories. Movie detail merges catalogue data with fetched info and the resume
 * point. Series detail fetches seasons only when loaded.
 */
package cc.bririren.player.ui.vod

import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.repo.XtreamFixture
import cc.bririren.player.data.repo.XtreamFixture.Companion.await
import cc.bririren.player.ui.live.CategoryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The movie and series screens' view models over a synced catalogue. */
class VodViewModelsTest {
    @get:Rule val fx = XtreamFixture()

    @Test fun movieCatalogueHasFavouritesRecentlyAddedAndServerCategories() = runBlocking<Unit> {
        // Two movies in category 20; added comes once as a string and once as a number, and both
        // must parse for Recent to order them.
        fx.bodies["get_vod_streams"] = """[{"name":"The News Film","stream_id":101,"category_id":20,"added":"1700000000"},
            {"name":"Quiet Night","stream_id":102,"category_id":20,"added":1700009999}]"""
        fx.content.sync()
        val vm = fx.model(CatalogueViewModel(fx.content, ContentType.MOVIE))
        // -2 with no favourites yet, -3 holding both movies, then server category 20.
        vm.categories.await { c -> c.map { it.id to it.count } == listOf(-2 to 0, -3 to 2, 20 to 0) }
        vm.items.await { i -> i.map { it.id } == listOf(101, 102) }
        vm.selectCategory(CategoryItem.RECENT)
        // Recent sorts newest first: 1700009999 is later than 1700000000, so 102 leads.
        vm.items.await { i -> i.map { it.id } == listOf(102, 101) }
        vm.toggleFavorite(101)
        vm.selectCategory(CategoryItem.FAVORITES)
        vm.items.await { i -> i.map { it.name } == listOf("The News Film") }
    }

    @Test fun movieDetailLoadsServerInfoTogglesFavouriteAndClearsResume() = runBlocking {
        fx.content.sync()
        // Set after the sync, so it answers only the detail request; duration_secs comes as a
        // string.
        fx.bodies["get_vod_info"] = """{"info":{"plot":"Breaking","backdrop_path":["x.jpg"],"duration_secs":"5400"}}"""
        // A resume point of 120 000 ms out of 600 000.
        fx.content.saveResume(ContentType.MOVIE, 101, 120_000, 600_000)
        val vm = fx.model(MovieDetailViewModel(fx.content, fx.api, fx.prefs))
        vm.load(101)
        val s = vm.state.await { it.id == 101 && !it.loading }
        // The title comes from the catalogue, the plot and first backdrop from the info, and the
        // duration is parsed to 5400.
        assertEquals(listOf("The News Film", "Breaking", "x.jpg", 5400, 120_000L), listOf(s.title, s.plot, s.backdrop, s.durationSecs, s.positionMs))
        vm.toggleFavorite()
        vm.state.await { it.isFavorite }
        vm.clearResume()
        vm.state.await { it.positionMs == 0L }
        // clearResume deletes the stored row, not only the shown position.
        assertNull(fx.content.resume(ContentType.MOVIE, 101))
    }

    @Test fun seriesDetailFetchesSeasonsAndEpisodesOnDemand() = runBlocking {
        fx.content.sync()
        // The sync stores the series but none of its episodes.
        assertTrue(fx.content.episodesNow(201).isEmpty())
        val vm = fx.model(SeriesDetailViewModel(fx.content))
        vm.load(201)
        val s = vm.state.await { it.seasons.isNotEmpty() }
        assertTrue(s.loaded)
        assertEquals(listOf("News Desk", listOf(1, 2), 1, listOf(501)), listOf(s.title, s.seasons, s.selectedSeason, s.episodes.map { it.episodeId }))
        vm.selectSeason(2)
        // Read without waiting, so switching season uses episodes that load already fetched.
        assertEquals(listOf(502), vm.state.value.episodes.map { it.episodeId })
    }
}
