/*
 * Overwrites a series row from a SeriesEntity: createQuery gives an UPDATE of all fifteen columns
 * for the row with the same seriesId, and bind fills sixteen placeholders.
 */
package cc.bririren.player.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class SeriesEntityUpdateAdapter() : EntityDeleteOrUpdateAdapter<SeriesEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `series` SET `seriesId` = ?,`name` = ?,`cover` = ?,`backdrop` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`rating` = ?,`lastModified` = ?,`categoryId` = ?,`categoryIds` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `seriesId` = ?"
  /**
   * Positions 1 to 15 follow the SET list, so a shifted index would put values in the wrong
   * columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
    statement.bindLong(1, entity.seriesId.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.cover)
    statement.bindText(4, entity.backdrop)
    statement.bindText(5, entity.plot)
    statement.bindText(6, entity.cast)
    statement.bindText(7, entity.director)
    statement.bindText(8, entity.genre)
    statement.bindText(9, entity.releaseDate)
    statement.bindDouble(10, entity.rating)
    statement.bindLong(11, entity.lastModified)
    statement.bindLong(12, entity.categoryId.toLong())
    statement.bindText(13, entity.categoryIds)
    statement.bindLong(14, entity.sortIndex.toLong())
    statement.bindLong(15, entity.syncStamp)
    // Placeholder 16 is the WHERE seriesId, so seriesId 5 rewrites row 5 and keeps its id; with no
    // such row nothing changes.
    statement.bindLong(16, entity.seriesId.toLong())
  }
}
