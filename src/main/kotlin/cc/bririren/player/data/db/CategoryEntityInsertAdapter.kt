/*
 * Writes a CategoryEntity as a new categories row: createQuery supplies the INSERT and bind fills
 * its seven placeholders in column order.
 */
package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class CategoryEntityInsertAdapter() : EntityInsertAdapter<CategoryEntity>() {
  /**
   * There is no conflict clause, so a row whose key is already stored makes SQLite abort the
   * statement.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `categories` (`key`,`id`,`type`,`name`,`parentId`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?)"
  protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
    statement.bindText(1, entity.key)
    statement.bindLong(2, entity.id.toLong())
    statement.bindLong(3, entity.type.toLong())
    statement.bindText(4, entity.name)
    statement.bindLong(5, entity.parentId.toLong())
    statement.bindLong(6, entity.sortIndex.toLong())
    statement.bindLong(7, entity.syncStamp)
  }
}
