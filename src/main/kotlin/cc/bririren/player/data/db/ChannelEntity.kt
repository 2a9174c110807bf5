package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A live channel.
 *
 * @property categoryId the primary category; additional ones are listed in
 *  [categoryIds].
 * @property archiveDays catch-up window in days; 0 = none.
 * @property sortIndex provider ordering.
 */
@Entity(
    tableName = "channels",
    indices = [
        Index("categoryId"),
        Index("sortIndex"),
        Index("epgChannelId"),
        Index("name"),
    ],
)
/**
 * inCategory splits categoryIds on commas and skips entries that aren't integers, so an empty or
 * malformed list matches only categoryId.
 */
data class ChannelEntity(
    @PrimaryKey val streamId: Int,
    val num: Int,
    val name: String,
    val icon: String,
    /** Identifier of this channel in the EPG. */
    val epgChannelId: String,
    val categoryId: Int,
    /** Comma-separated provider category ids. */
    val categoryIds: String,
    val added: Long,
    val archiveDays: Int,
    val sortIndex: Int,
    val syncStamp: Long = 0L,
) {
    /**
     * Only a positive archiveDays enables catch-up; zero or negative means none.
     */
    val hasArchive: Boolean get() = archiveDays > 0

    /** True if this channel belongs to [id] (primary or any secondary). */
    fun inCategory(id: Int): Boolean =
        categoryId == id || categoryIds.splitToSequence(',').any { it.toIntOrNull() == id }
}
