/*
 * Overwrites a channels row from a ChannelEntity: createQuery gives an UPDATE of all eleven
 * columns for the row whose streamId matches, and bind fills twelve placeholders, the last being
 * the WHERE value.
 */
package cc.bririren.player.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class ChannelEntityUpdateAdapter() : EntityDeleteOrUpdateAdapter<ChannelEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `channels` SET `streamId` = ?,`num` = ?,`name` = ?,`icon` = ?,`epgChannelId` = ?,`categoryId` = ?,`categoryIds` = ?,`added` = ?,`archiveDays` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `streamId` = ?"
  protected override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
    statement.bindLong(1, entity.streamId.toLong())
    statement.bindLong(2, entity.num.toLong())
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.icon)
    statement.bindText(5, entity.epgChannelId)
    statement.bindLong(6, entity.categoryId.toLong())
    statement.bindText(7, entity.categoryIds)
    statement.bindLong(8, entity.added)
    statement.bindLong(9, entity.archiveDays.toLong())
    statement.bindLong(10, entity.sortIndex.toLong())
    statement.bindLong(11, entity.syncStamp)
    // streamId is both set and matched, so it never changes: an entity with streamId 7 rewrites
    // row 7, and with no row 7 nothing changes.
    statement.bindLong(12, entity.streamId.toLong())
  }
}
