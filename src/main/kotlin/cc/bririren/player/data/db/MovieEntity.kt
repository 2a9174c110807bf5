/*
 * Room table of movies keyed by streamId, with separate indexes on categoryId, sortIndex, name and
 * added so filtering and sorting on each column can use one.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One row per stream. */
@Entity(
    tableName = "movies",
    indices = [Index("categoryId"), Index("sortIndex"), Index("name"), Index("added")],
)
/**
 * categoryIds is one text column, so only the single categoryId is indexed; syncStamp defaults to
 * 0 when not given.
 */
data class MovieEntity(
    @PrimaryKey val streamId: Int,
    val name: String,
    val icon: String,
    val rating: Double,
    val added: Long,
    val categoryId: Int,
    val categoryIds: String,
    val container: String,
    val sortIndex: Int,
    val syncStamp: Long = 0,
)
