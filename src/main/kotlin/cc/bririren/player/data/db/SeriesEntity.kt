/*
 * Defines one row of the series table, keyed by seriesId, holding text, a rating and timestamp
 * columns.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The indexes speed filtering and ordering on these four columns, at the cost of extra work on
 * every insert or update.
 */
@Entity(
    tableName = "series",
    indices = [Index("categoryId"), Index("sortIndex"), Index("name"), Index("lastModified")],
)
data class SeriesEntity(
    @PrimaryKey val seriesId: Int,
    val name: String,
    val cover: String,
    val backdrop: String,
    val plot: String,
    val cast: String,
    val director: String,
    val genre: String,
    val releaseDate: String,
    val rating: Double,
    val lastModified: Long,
    val categoryId: Int,
    val categoryIds: String,
    val sortIndex: Int,
    val syncStamp: Long = 0,
)
