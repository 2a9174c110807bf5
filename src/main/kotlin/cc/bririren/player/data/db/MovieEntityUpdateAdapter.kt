/*
 * Overwrites a movies row from a MovieEntity: createQuery gives an UPDATE of all ten columns for
 * the matching streamId, and bind fills eleven placeholders.
 */
package cc.bririren.player.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class MovieEntityUpdateAdapter() : EntityDeleteOrUpdateAdapter<MovieEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `movies` SET `streamId` = ?,`name` = ?,`icon` = ?,`rating` = ?,`added` = ?,`categoryId` = ?,`categoryIds` = ?,`container` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `streamId` = ?"
  protected override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
    statement.bindLong(1, entity.streamId.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.icon)
    statement.bindDouble(4, entity.rating)
    statement.bindLong(5, entity.added)
    statement.bindLong(6, entity.categoryId.toLong())
    statement.bindText(7, entity.categoryIds)
    statement.bindText(8, entity.container)
    statement.bindLong(9, entity.sortIndex.toLong())
    statement.bindLong(10, entity.syncStamp)
    // Placeholder 11 repeats streamId for the WHERE clause, so streamId 42 rewrites row 42 and
    // keeps that id; if there is no row 42, zero rows change.
    statement.bindLong(11, entity.streamId.toLong())
  }
}
