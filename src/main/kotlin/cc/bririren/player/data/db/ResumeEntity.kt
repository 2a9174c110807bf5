/*
 * Room table holding a saved playback position and duration in milliseconds per string key, plus
 * its update time.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "resume")
data class ResumeEntity(
    @PrimaryKey val key: String,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
)
