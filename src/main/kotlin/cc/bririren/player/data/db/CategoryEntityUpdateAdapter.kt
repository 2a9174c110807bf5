/*
 * Overwrites a categories row from a CategoryEntity: createQuery gives an UPDATE of all seven
 * columns, found by key, and bind fills its eight placeholders.
 */
package cc.bririren.player.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class CategoryEntityUpdateAdapter() : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `categories` SET `key` = ?,`id` = ?,`type` = ?,`name` = ?,`parentId` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `key` = ?"
  protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
    statement.bindText(1, entity.key)
    statement.bindLong(2, entity.id.toLong())
    statement.bindLong(3, entity.type.toLong())
    statement.bindText(4, entity.name)
    statement.bindLong(5, entity.parentId.toLong())
    statement.bindLong(6, entity.sortIndex.toLong())
    statement.bindLong(7, entity.syncStamp)
    // Placeholder 8 repeats key for the WHERE clause, so key "a" rewrites row "a" and keeps its
    // key; if no row matches, zero rows change.
    statement.bindText(8, entity.key)
  }
}
