package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** Категория контента. */
@Entity(tableName = "categories", indices = [Index("type"), Index("sortIndex")])
data class CategoryEntity(
    @PrimaryKey val key: String,
    val id: Int,
    val type: Int,
    val name: String,
    val parentId: Int = 0,
    val sortIndex: Int = 0,
    val syncStamp: Long = 0L,
)
