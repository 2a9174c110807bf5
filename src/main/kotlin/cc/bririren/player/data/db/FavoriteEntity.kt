/*
 * Room table of favorites keyed by a string key, with type and itemId naming the item and
 * sortIndex setting display order.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "favorites", indices = [Index("sortIndex")])
data class FavoriteEntity(
    @PrimaryKey val key: String,
    val type: Int,
    val itemId: Int,
    val sortIndex: Int,
    val addedAt: Long,
)
