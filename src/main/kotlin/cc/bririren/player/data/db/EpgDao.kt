package cc.bririren.player.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

@Dao
interface EpgDao {

    /** Programmes of one channel overlapping the time window, ordered by start. */
    @Query(
        """
        SELECT * FROM epg
         WHERE channelId = :channelId AND endsAt > :from AND start < :to
         ORDER BY start
        """,
    )
    /**
     * Overlap test is half-open: for window 10..20, a programme 5..10 is excluded and 19..25 is
     * included.
     */
    fun window(channelId: String, from: Long, to: Long): Flow<List<EpgEntity>>

    /** One-shot variant of [window]. */
    @Query(
        """
        SELECT * FROM epg
         WHERE channelId = :channelId AND endsAt > :from AND start < :to
         ORDER BY start
        """,
    )
    suspend fun windowNow(channelId: String, from: Long, to: Long): List<EpgEntity>

    /** Window for many channels at once, ordered by channel then start. */
    @Query(
        """
        SELECT * FROM epg
         WHERE channelId IN (:channelIds) AND endsAt > :from AND start < :to
         ORDER BY channelId, start
        """,
    )
    /**
     * An empty channelIds list returns no rows.
     */
    suspend fun windowForChannels(channelIds: List<String>, from: Long, to: Long): List<EpgEntity>

    /** The single programme airing at [at] for a channel. */
    @Query(
        """
        SELECT * FROM epg
         WHERE channelId = :channelId AND start <= :at AND endsAt > :at
         LIMIT 1
        """,
    )
    /**
     * Start is inclusive and endsAt exclusive, so at a boundary the next programme is returned;
     * with overlapping rows, which one is returned is unspecified.
     */
    suspend fun nowPlaying(channelId: String, at: Long): EpgEntity?

    /** Programmes airing at [at] for many channels, as a live feed. */
    @Query("SELECT * FROM epg WHERE channelId IN (:channelIds) AND start <= :at AND endsAt > :at")
    fun nowPlayingFor(channelIds: List<String>, at: Long): Flow<List<EpgEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(rows: List<EpgEntity>)

    @Query("DELETE FROM epg WHERE channelId = :channelId")
    suspend fun deleteChannel(channelId: String)

    /** Replace one channel's guide atomically. */
    @Transaction
    suspend fun replaceChannel(channelId: String, rows: List<EpgEntity>) {
        // Running the delete and insert in one transaction means readers never see the channel
        // with an empty guide.
        deleteChannel(channelId)
        insert(rows)
    }

    /** Replace the whole guide atomically, as [replaceChannel] does one channel's. */
    @Transaction
    suspend fun replaceAll(rows: List<EpgEntity>) {
        clear()
        insert(rows)
    }

    /** Drop programmes that ended before [before]. */
    @Query("DELETE FROM epg WHERE endsAt < :before")
    suspend fun pruneOlderThan(before: Long): Int

    @Query("DELETE FROM epg")
    suspend fun clear()

    @Query("SELECT COUNT(*) FROM epg")
    fun count(): Flow<Int>
}
