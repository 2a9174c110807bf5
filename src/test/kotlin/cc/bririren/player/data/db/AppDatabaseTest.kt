/*
 * Opens the Room AppDatabase on a real file in a fresh temporary folder through the bundled SQLite
 * driver, then checks the catalogue DAO end to end. The test covers upserting channels, pruning by
 * sync stamp, looking up channels by category, the largest archive length, categories by content
 * type, and replacing a series' episodes. Each test gets a new file, and the database is closed
 * afterwards.
 */
package cc.bririren.player.data.db

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        // A new folder per test keeps runs from sharing a database file.
        file = tmp.newFolder().resolve(AppDatabase.NAME).absolutePath
        db = Room.databaseBuilder<AppDatabase>(name = file).setDriver(BundledSQLiteDriver()).buildShared()
    }

    @After fun close() = db.close()

    /**
     * The last argument is the sync stamp that pruneChannels compares against. cats is a
     * comma-separated list of category ids.
     */
    private fun channel(id: Int, name: String, cats: String, stamp: Long) =
        ChannelEntity(id, id, name, "", "ch$id", 1, cats, 0L, id, id, stamp)

    private fun episode(id: Int) = EpisodeEntity(id, 5, 1, id, "E$id", "mkv", "", "", 60, 0L)

    @Test fun catalogueUpsertsPrunesAndReplacesEpisodes() = runBlocking {
        val dao = db.catalogue()
        dao.upsertChannels(listOf(channel(1, "One", "7,12", 1), channel(2, "Two", "17", 1)))
        // Upserting id 1 again replaces its name and stamp, leaving one row rather than two.
        dao.upsertChannels(listOf(channel(1, "One HD", "7,12", 2)))
        // Pruning with stamp 2 removes only channel 2, which still has stamp 1, and returns that
        // count.
        assertEquals(1, dao.pruneChannels(2))
        assertEquals(listOf("One HD"), dao.channelsInCategory(7).first().map { it.name })
        // The result is 1, the value every helper channel carries in that position.
        assertEquals(1, dao.maxArchiveDays())
        dao.upsertCategories(listOf(CategoryEntity("1:7", 7, ContentType.LIVE, "News", syncStamp = 2)))
        assertEquals(listOf("News"), dao.categories(ContentType.LIVE).first().map { it.name })
        dao.replaceEpisodes(5, listOf(episode(1), episode(2)))
        // The second replace for series 5 drops episodes 1 and 2 instead of adding to them.
        dao.replaceEpisodes(5, listOf(episode(3)))
        assertEquals(listOf(3), dao.episodes(5).first().map { it.episodeId })
    }
}
