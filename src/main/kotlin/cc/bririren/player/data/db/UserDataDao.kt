/*
 * Reads and writes three tables of per-user state, with each row addressed by a string key. Flow
 * queries re-emit when their table changes, while suspend calls do one-shot lookups, upserts and
 * deletes.
 */
package cc.bririren.player.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/** Favorites, recents and resume positions. */
@Dao
interface UserDataDao {

    /**
     * Within a type, addedAt breaks ties between equal sortIndex values.
     */
    @Query("SELECT * FROM favorites WHERE type = :type ORDER BY sortIndex, addedAt")
    fun favorites(type: Int): Flow<List<FavoriteEntity>>

    /**
     * Returns keys of every type, so membership can be checked without filtering by type.
     */
    @Query("SELECT key FROM favorites")
    fun favoriteKeys(): Flow<List<String>>

    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE key = :key)")
    suspend fun isFavorite(key: String): Boolean

    @Upsert
    suspend fun addFavorite(row: FavoriteEntity)

    @Query("DELETE FROM favorites WHERE key = :key")
    suspend fun removeFavorite(key: String)

    /**
     * Counts across all types: an empty table gives 0 + 1 = 1, and a maximum of 5 gives 6.
     */
    @Query("SELECT COALESCE(MAX(sortIndex), 0) + 1 FROM favorites")
    suspend fun nextFavoriteIndex(): Int

    @Query("SELECT * FROM recents WHERE type = :type ORDER BY watchedAt DESC LIMIT :limit")
    fun recents(type: Int, limit: Int = 40): Flow<List<RecentEntity>>

    @Upsert
    suspend fun markRecent(row: RecentEntity)

    /**
     * Keeps the newest rows by watchedAt across all types and deletes the rest; with the default
     * 200, a table of 250 loses its 50 oldest.
     */
    @Query("DELETE FROM recents WHERE key NOT IN (SELECT key FROM recents ORDER BY watchedAt DESC LIMIT :keep)")
    suspend fun trimRecents(keep: Int = 200)

    @Query("SELECT * FROM resume WHERE key = :key")
    suspend fun resume(key: String): ResumeEntity?

    @Query("SELECT * FROM resume WHERE key IN (:keys)")
    fun resumeFor(keys: List<String>): Flow<List<ResumeEntity>>

    @Upsert
    suspend fun saveResume(row: ResumeEntity)

    @Query("DELETE FROM resume WHERE key = :key")
    suspend fun clearResume(key: String)

    @Query("DELETE FROM favorites")
    suspend fun clearFavorites()

    @Query("DELETE FROM recents")
    suspend fun clearRecents()

    @Query("DELETE FROM resume")
    suspend fun clearAllResume()
}
