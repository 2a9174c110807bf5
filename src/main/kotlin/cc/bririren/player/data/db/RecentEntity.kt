/*
 * Room table of recently watched items keyed by a string key; watchedAt is indexed so rows can be
 * ordered by viewing time.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "recents", indices = [Index("watchedAt")])
data class RecentEntity(
    @PrimaryKey val key: String,
    val type: Int,
    val itemId: Int,
    val watchedAt: Long,
)
