/*
 * Runs ContentRepository against the XtreamFixture rule: a real database file and Prefs, synced
 * from a local Xtream-style server. The tests cover what a catalogue sync stores, that an
 * unchanged sync is skipped, and how changed bodies prune channels and movies. They also cover the
 * thresholds for keeping a resume position, and search over channels, movies and series.
 */
package cc.bririren.player.data.repo

import cc.bririren.player.data.db.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The catalogue and user data on a real database file, synced from a local Xtream server. */
class ContentRepositoryTest {
    @get:Rule val fx = XtreamFixture()
    private val content get() = fx.content

    @Test fun catalogueSyncStoresSkipsUnchangedDataAndPrunes() = runBlocking {
        val first = content.sync()
        // The counts and categories match the fixture's default bodies.
        assertEquals(SyncResult(2, 0, 2, 2, changed = true), first)
        assertEquals(listOf("News", "Sport"), content.liveCategories().first().map { it.name })
        assertEquals(listOf("Films"), content.movieCategories().first().map { it.name })
        assertEquals(listOf("Shows"), content.seriesCategories().first().map { it.name })
        assertEquals(listOf("News One", "Sport Two"), content.channelsInCategory(7).first().map { it.name })
        assertEquals("mkv", content.movie(101)?.container)
        assertEquals(listOf(201, 202), content.allSeries().first().map { it.seriesId })
        // Sync also stores max_connections from the sign-in reply in Prefs.
        assertEquals(2, fx.prefs.accountNow().maxConnections)

        // A second sync with identical bodies reports skipped.
        assertTrue(content.sync().skipped)

        fx.bodies["get_live_streams"] = """[{"name":"News One","stream_id":11,"category_id":7,"epg_channel_id":"news.one"}]"""
        fx.bodies["get_vod_streams"] = """[{"name":"Quiet Night","stream_id":102,"category_id":20}]"""
        // The VOD part syncs again only after VOD_SYNC_INTERVAL_MS. Moving the last sync just past
        // that interval forces a rerun.
        fx.prefs.setLastVodSyncAt(System.currentTimeMillis() - ContentRepository.VOD_SYNC_INTERVAL_MS - 1)
        // "Sport Two" no longer appears in the live streams, so it is the one channel removed.
        assertEquals(1, content.sync().channelsRemoved)
        assertEquals(listOf(11), content.channelsNow().map { it.streamId })
        assertEquals(listOf(102), content.allMovies().first().map { it.streamId })
    }

    @Test fun resumeKeepsNeitherTooEarlyNorFinishedPositions() = runBlocking {
        // 10 s into 600 s is too early to keep, so resume is null.
        content.saveResume(ContentType.MOVIE, 101, 10_000, 600_000)
        assertNull(content.resume(ContentType.MOVIE, 101))
        content.saveResume(ContentType.MOVIE, 101, 120_000, 600_000)
        assertEquals(120_000L, content.resume(ContentType.MOVIE, 101)?.positionMs)
        // 550 s of 600 s counts as finished, so the stored position is dropped.
        content.saveResume(ContentType.MOVIE, 101, 550_000, 600_000)
        assertNull(content.resume(ContentType.MOVIE, 101))
    }

    @Test fun searchFindsChannelsMoviesAndSeries() = runBlocking {
        content.sync()
        val (channels, movies, series) = content.search("news")
        assertEquals(listOf("News One"), channels.map { it.name })
        assertEquals(listOf("The News Film"), movies.map { it.name })
        assertEquals(listOf("News Desk"), series.map { it.name })
        // searchContent trims the query and returns the same result as search.
        assertEquals(Triple(channels, movies, series), content.searchContent("  news "))
    }
}
