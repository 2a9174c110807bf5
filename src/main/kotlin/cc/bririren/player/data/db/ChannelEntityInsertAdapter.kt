/*
 * Writes a ChannelEntity as a new channels row: createQuery supplies an INSERT of eleven columns
 * and bind fills the eleven placeholders in that same order, so adding a column means editing
 * both.
 */
package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class ChannelEntityInsertAdapter() : EntityInsertAdapter<ChannelEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `channels` (`streamId`,`num`,`name`,`icon`,`epgChannelId`,`categoryId`,`categoryIds`,`added`,`archiveDays`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
  /**
   * Int fields are widened with toLong for bindLong, which loses no value; categoryIds is bound as
   * one text value.
   */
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
  }
}
