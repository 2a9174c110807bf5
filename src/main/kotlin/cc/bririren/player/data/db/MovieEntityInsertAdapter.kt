/*
 * Writes a MovieEntity as a new movies row: createQuery supplies a plain INSERT of ten columns and
 * bind fills the placeholders in that order.
 */
package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class MovieEntityInsertAdapter() : EntityInsertAdapter<MovieEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `movies` (`streamId`,`name`,`icon`,`rating`,`added`,`categoryId`,`categoryIds`,`container`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  protected override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
    statement.bindLong(1, entity.streamId.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.icon)
    // rating is bound as a double, so it is stored as a floating-point value, while the Int fields
    // go through toLong.
    statement.bindDouble(4, entity.rating)
    statement.bindLong(5, entity.added)
    statement.bindLong(6, entity.categoryId.toLong())
    statement.bindText(7, entity.categoryIds)
    statement.bindText(8, entity.container)
    statement.bindLong(9, entity.sortIndex.toLong())
    statement.bindLong(10, entity.syncStamp)
  }
}
