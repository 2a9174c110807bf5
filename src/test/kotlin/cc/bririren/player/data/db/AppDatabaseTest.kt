package cc.bririren.player.data.db

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The generated Room classes on a real database file through the bundled SQLite driver. */
class AppDatabaseTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var file: String
    private lateinit var db: AppDatabase

    @Before fun open() {
        file = tmp.newFolder().resolve(AppDatabase.NAME).absolutePath
        db = Room.databaseBuilder<AppDatabase>(name = file).setDriver(BundledSQLiteDriver()).buildShared()
    }

    @After fun close() = db.close()

    private fun channel(id: Int, name: String, cats: String, stamp: Long) =
        ChannelEntity(id, id, name, "", "ch$id", 1, cats, 0L, id, id, stamp)

    private fun episode(id: Int) = EpisodeEntity(id, 5, 1, id, "E$id", "mkv", "", "", 60, 0L)

    @Test fun allNineTablesAreCreatedInTheFile() = runBlocking {
        db.catalogue().channelCount()
        val names = mutableSetOf<String>()
        BundledSQLiteDriver().open(file).use { c ->
            c.prepare("SELECT name FROM sqlite_master WHERE type = 'table'").use { while (it.step()) names += it.getText(0) }
        }
        val tables = listOf("categories", "channels", "movies", "series", "episodes", "epg", "favorites", "recents", "resume")
        assertTrue("$names", names.containsAll(tables))
    }

    @Test fun catalogueUpsertsPrunesAndReplacesEpisodes() = runBlocking {
        val dao = db.catalogue()
        dao.upsertChannels(listOf(channel(1, "One", "7,12", 1), channel(2, "Two", "17", 1)))
        dao.upsertChannels(listOf(channel(1, "One HD", "7,12", 2)))
        assertEquals(1, dao.pruneChannels(2))
        assertEquals(listOf("One HD"), dao.channelsInCategory(7).first().map { it.name })
        assertEquals(1, dao.maxArchiveDays())
        dao.upsertCategories(listOf(CategoryEntity("1:7", 7, ContentType.LIVE, "News", syncStamp = 2)))
        assertEquals(listOf("News"), dao.categories(ContentType.LIVE).first().map { it.name })
        dao.replaceEpisodes(5, listOf(episode(1), episode(2)))
        dao.replaceEpisodes(5, listOf(episode(3)))
        assertEquals(listOf(3), dao.episodes(5).first().map { it.episodeId })
    }

    @Test fun epgWindowNowPlayingAndPrune() = runBlocking {
        val dao = db.epg()
        dao.replaceChannel("a", listOf(EpgEntity(channelId = "a", title = "Old", description = "", start = 0, endsAt = 10),
            EpgEntity(channelId = "a", title = "Now", description = "", start = 10, endsAt = 20)))
        assertEquals(listOf("Now"), dao.window("a", 10, 15).first().map { it.title })
        assertEquals("Now", dao.nowPlaying("a", 10)?.title)
        assertEquals(listOf("Old", "Now"), dao.windowForChannels(listOf("a", "b"), 0, 20).map { it.title })
        assertEquals(1, dao.pruneOlderThan(15))
        assertEquals(1, dao.count().first())
    }

    @Test fun favouritesRecentsAndResume() = runBlocking {
        val dao = db.userData()
        dao.addFavorite(FavoriteEntity("2:42", ContentType.MOVIE, 42, dao.nextFavoriteIndex(), 1L))
        assertTrue(dao.isFavorite("2:42"))
        assertEquals(listOf("2:42"), dao.favoriteKeys().first())
        assertEquals(2, dao.nextFavoriteIndex())
        dao.removeFavorite("2:42")
        assertFalse(dao.isFavorite("2:42"))
        dao.saveResume(ResumeEntity("2:42", 40_000, 600_000, 1L))
        dao.saveResume(ResumeEntity("2:42", 50_000, 600_000, 2L))
        assertEquals(50_000L, dao.resume("2:42")?.positionMs)
        assertEquals(1, dao.resumeFor(listOf("2:42", "2:1")).first().size)
        dao.clearResume("2:42")
        assertNull(dao.resume("2:42"))
        dao.markRecent(RecentEntity("2:1", ContentType.MOVIE, 1, 1L))
        dao.markRecent(RecentEntity("2:2", ContentType.MOVIE, 2, 2L))
        dao.trimRecents(keep = 1)
        assertEquals(listOf(2), dao.recents(ContentType.MOVIE).first().map { it.itemId })
    }
}
