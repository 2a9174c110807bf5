/*
 * Caches a media catalogue of categories, live channels, movies, series and episodes in Room. A
 * sync writes rows through the upsert methods with one shared stamp, then calls the matching prune
 * method with that same stamp to drop rows the sync did not report. Pruning must come after every
 * upsert of that sync, or rows not yet written with the new stamp are deleted. Methods returning
 * Flow re-emit whenever their table changes, while the suspend variants return a single snapshot.
 * Episodes carry no stamp and are replaced per series through replaceEpisodes.
 */
package cc.bririren.player.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface CatalogueDao {
    // --- categories --------------------------------------------------------
    @Upsert
    suspend fun upsertCategories(rows: List<CategoryEntity>)

    /** Drop categories the latest sync no longer reported. */
    @Query("DELETE FROM categories WHERE type = :type AND syncStamp <> :stamp")
    suspend fun pruneCategories(type: Int, stamp: Long): Int

    /**
     * Sorts by sortIndex with name as the tiebreak, and is scoped by type the same way
     * pruneCategories is.
     */
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY sortIndex, name")
    fun categories(type: Int): Flow<List<CategoryEntity>>

    // --- channels (live) ---------------------------------------------------
    @Upsert
    suspend fun upsertChannels(rows: List<ChannelEntity>)

    /**
     * Unlike pruneCategories this spans the whole table. For example, if a sync with stamp 1700
     * upserted A and B, a leftover C still stamped 1600 is deleted and 1 is returned.
     */
    @Query("DELETE FROM channels WHERE syncStamp <> :stamp")
    suspend fun pruneChannels(stamp: Long): Int

    /**
     * Counts every cached channel, since no filter applies.
     */
    @Query("SELECT COUNT(*) FROM channels")
    suspend fun channelCount(): Int

    /** Widest catch-up window of any channel in days; null when there are no channels. */
    @Query("SELECT MAX(archiveDays) FROM channels")
    suspend fun maxArchiveDays(): Int?

    @Query("SELECT * FROM channels ORDER BY sortIndex")
    fun allChannels(): Flow<List<ChannelEntity>>

    /**
     * One-shot snapshot in the same order as allChannels, for callers that need no updates.
     */
    @Query("SELECT * FROM channels ORDER BY sortIndex")
    suspend fun allChannelsNow(): List<ChannelEntity>

    /** A channel by stream id. */
    @Query("SELECT * FROM channels WHERE streamId = :id")
    suspend fun channel(id: Int): ChannelEntity?

    /**
     * A selected category feeds straight from the database. `categoryIds` carries
     * extra category memberships, so a channel listed under several categories shows
     * in all of them. The multi-id shapes (`2,3`, `30,2,3`, `1,2,30`) each need their
     * own comma anchor so an id can't match inside a longer number.
     */
    @Query(
        """
        SELECT * FROM channels
         WHERE categoryId = :categoryId
            OR categoryIds = CAST(:categoryId AS TEXT)
            OR categoryIds LIKE CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT)
         ORDER BY sortIndex
        """,
    )
    /**
     * For categoryId 3, categoryIds "30,2,3" matches only the last pattern ('%,3'), while "30,2"
     * matches none, because '3,%' needs "3," at the very start. A row whose categoryId column
     * equals the id matches whatever categoryIds holds.
     */
    fun channelsInCategory(categoryId: Int): Flow<List<ChannelEntity>>

    /** Name search, capped at [limit] results. */
    @Query(
        "SELECT * FROM channels WHERE name LIKE '%' || :q || '%' ORDER BY sortIndex LIMIT :limit",
    )
    /**
     * q is placed into the LIKE pattern unescaped, so % or _ typed by the user act as wildcards.
     * SQLite LIKE ignores case only for ASCII letters.
     */
    suspend fun searchChannels(q: String, limit: Int = 60): List<ChannelEntity>

    /** A channel by its guide channel id. */
    @Query("SELECT * FROM channels WHERE epgChannelId = :epgId LIMIT 1")
    suspend fun channelByEpgId(epgId: String): ChannelEntity?

    // --- movies ------------------------------------------------------------
    @Upsert
    suspend fun upsertMovies(rows: List<MovieEntity>)

    /**
     * Works the same way as pruneChannels, but on the movies table.
     */
    @Query("DELETE FROM movies WHERE syncStamp <> :stamp")
    suspend fun pruneMovies(stamp: Long): Int

    /**
     * Counts every cached movie.
     */
    @Query("SELECT COUNT(*) FROM movies")
    suspend fun movieCount(): Int

    /**
     * Lists all movies ordered by sortIndex and re-emits on any change to the movies table.
     */
    @Query("SELECT * FROM movies ORDER BY sortIndex")
    fun allMovies(): Flow<List<MovieEntity>>

    /** Same multi-category membership as channels — see [channelsInCategory]. */
    @Query(
        """
        SELECT * FROM movies
         WHERE categoryId = :categoryId
            OR categoryIds = CAST(:categoryId AS TEXT)
            OR categoryIds LIKE CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT)
         ORDER BY sortIndex
        """,
    )
    /**
     * Uses the same four comma-anchored patterns as channelsInCategory, applied to movies.
     */
    fun moviesInCategory(categoryId: Int): Flow<List<MovieEntity>>

    /**
     * Recency comes from the added column, highest first, capped at limit (default 30).
     */
    @Query("SELECT * FROM movies ORDER BY added DESC LIMIT :limit")
    fun newestMovies(limit: Int = 30): Flow<List<MovieEntity>>

    /**
     * Returns null when no movie has this streamId.
     */
    @Query("SELECT * FROM movies WHERE streamId = :id")
    suspend fun movie(id: Int): MovieEntity?

    @Query("SELECT * FROM movies WHERE name LIKE '%' || :q || '%' ORDER BY sortIndex LIMIT :limit")
    suspend fun searchMovies(q: String, limit: Int = 60): List<MovieEntity>

    // --- series ------------------------------------------------------------
    @Upsert
    suspend fun upsertSeries(rows: List<SeriesEntity>)

    /**
     * Stamp-based pruning over the whole series table.
     */
    @Query("DELETE FROM series WHERE syncStamp <> :stamp")
    suspend fun pruneSeries(stamp: Long): Int

    /**
     * Counts every cached series.
     */
    @Query("SELECT COUNT(*) FROM series")
    suspend fun seriesCount(): Int

    /**
     * Lists all series ordered by sortIndex.
     */
    @Query("SELECT * FROM series ORDER BY sortIndex")
    fun allSeries(): Flow<List<SeriesEntity>>

    /** Same multi-category membership as channels — see [channelsInCategory]. */
    @Query(
        """
        SELECT * FROM series
         WHERE categoryId = :categoryId
            OR categoryIds = CAST(:categoryId AS TEXT)
            OR categoryIds LIKE CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT) || ',%'
            OR categoryIds LIKE '%,' || CAST(:categoryId AS TEXT)
         ORDER BY sortIndex
        """,
    )
    /**
     * Same membership matching as channelsInCategory.
     */
    fun seriesInCategory(categoryId: Int): Flow<List<SeriesEntity>>

    /**
     * Unlike newestMovies, this ranks by lastModified rather than an added time.
     */
    @Query("SELECT * FROM series ORDER BY lastModified DESC LIMIT :limit")
    fun newestSeries(limit: Int = 30): Flow<List<SeriesEntity>>

    /**
     * Lookup is by seriesId; returns null when none matches.
     */
    @Query("SELECT * FROM series WHERE seriesId = :id")
    suspend fun seriesById(id: Int): SeriesEntity?

    @Query("SELECT * FROM series WHERE name LIKE '%' || :q || '%' ORDER BY sortIndex LIMIT :limit")
    suspend fun searchSeries(q: String, limit: Int = 60): List<SeriesEntity>

    // --- episodes ----------------------------------------------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertEpisodes(rows: List<EpisodeEntity>)

    /**
     * Removes only the episodes of one series.
     */
    @Query("DELETE FROM episodes WHERE seriesId = :seriesId")
    suspend fun deleteEpisodes(seriesId: Int)

    /**
     * Orders by season, then episodeNum within the season.
     */
    @Query("SELECT * FROM episodes WHERE seriesId = :seriesId ORDER BY season, episodeNum")
    fun episodes(seriesId: Int): Flow<List<EpisodeEntity>>

    /**
     * Snapshot form of episodes, with the same ordering.
     */
    @Query("SELECT * FROM episodes WHERE seriesId = :seriesId ORDER BY season, episodeNum")
    suspend fun episodesNow(seriesId: Int): List<EpisodeEntity>

    /**
     * Counts the episodes of one series only.
     */
    @Query("SELECT COUNT(*) FROM episodes WHERE seriesId = :seriesId")
    suspend fun episodeCount(seriesId: Int): Int

    /**
     * Looks up a single episode by episodeId; returns null when none matches.
     */
    @Query("SELECT * FROM episodes WHERE episodeId = :id")
    suspend fun episode(id: Int): EpisodeEntity?

    /** Replace a series' episode cache atomically. */
    @Transaction
    suspend fun replaceEpisodes(seriesId: Int, rows: List<EpisodeEntity>) {
        // Deleting first removes episodes the source no longer lists, which the REPLACE insert
        // alone would leave behind. The transaction hides the empty state from observers and
        // undoes the delete if the insert fails.
        deleteEpisodes(seriesId)
        // REPLACE also resolves duplicate keys within rows, so the last entry with a given key
        // wins.
        upsertEpisodes(rows)
    }

    // --- wipe --------------------------------------------------------------
    @Query("DELETE FROM categories")
    suspend fun clearCategories()

    /**
     * These clears ignore stamps and empty the table outright, unlike the prune methods.
     */
    @Query("DELETE FROM channels")
    suspend fun clearChannels()

    @Query("DELETE FROM movies")
    suspend fun clearMovies()

    @Query("DELETE FROM series")
    suspend fun clearSeries()

    /**
     * Drops episodes of every series, whereas deleteEpisodes touches only one.
     */
    @Query("DELETE FROM episodes")
    suspend fun clearEpisodes()
}
