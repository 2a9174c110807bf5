/*
 * Writes a SeriesEntity as a new series row: createQuery lists fifteen columns for a plain INSERT
 * and bind fills the fifteen placeholders in that order, so both must change together.
 */
package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class SeriesEntityInsertAdapter() : EntityInsertAdapter<SeriesEntity>() {
  /**
   * With no conflict clause, a row that breaks a unique constraint makes SQLite abort the
   * statement.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `series` (`seriesId`,`name`,`cover`,`backdrop`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`rating`,`lastModified`,`categoryId`,`categoryIds`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
    statement.bindLong(1, entity.seriesId.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.cover)
    statement.bindText(4, entity.backdrop)
    statement.bindText(5, entity.plot)
    statement.bindText(6, entity.cast)
    statement.bindText(7, entity.director)
    statement.bindText(8, entity.genre)
    // Text fields such as releaseDate bind as strings; rating binds as a double and lastModified
    // binds directly as a Long.
    statement.bindText(9, entity.releaseDate)
    statement.bindDouble(10, entity.rating)
    statement.bindLong(11, entity.lastModified)
    statement.bindLong(12, entity.categoryId.toLong())
    statement.bindText(13, entity.categoryIds)
    statement.bindLong(14, entity.sortIndex.toLong())
    statement.bindLong(15, entity.syncStamp)
  }
}
