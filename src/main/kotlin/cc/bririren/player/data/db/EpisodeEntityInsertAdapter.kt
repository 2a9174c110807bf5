/*
 * Writes an EpisodeEntity into the episodes table with INSERT OR REPLACE, binding its ten fields
 * in the listed column order.
 */
package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class EpisodeEntityInsertAdapter() : EntityInsertAdapter<EpisodeEntity>() {
  /**
   * On a primary-key or unique clash SQLite deletes the old row and inserts this one, so saving an
   * episode with a stored key replaces it instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `episodes` (`episodeId`,`seriesId`,`season`,`episodeNum`,`title`,`container`,`plot`,`image`,`durationSecs`,`added`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  protected override fun bind(statement: SQLiteStatement, entity: EpisodeEntity) {
    statement.bindLong(1, entity.episodeId.toLong())
    statement.bindLong(2, entity.seriesId.toLong())
    statement.bindLong(3, entity.season.toLong())
    statement.bindLong(4, entity.episodeNum.toLong())
    statement.bindText(5, entity.title)
    statement.bindText(6, entity.container)
    statement.bindText(7, entity.plot)
    statement.bindText(8, entity.image)
    statement.bindLong(9, entity.durationSecs.toLong())
    statement.bindLong(10, entity.added)
  }
}
