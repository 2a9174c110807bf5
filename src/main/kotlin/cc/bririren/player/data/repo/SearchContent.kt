/*
 * Runs one query against channels, movies and series, returning their results as a triple in that
 * order.
 */
package cc.bririren.player.data.repo

import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.MovieEntity
import cc.bririren.player.data.db.SeriesEntity

suspend fun ContentRepository.searchContent(
  query: String
): Triple<List<ChannelEntity>, List<MovieEntity>, List<SeriesEntity>> {
  // Surrounding spaces are stripped before all three searches.
  val q = query.trim()
  return Triple(
    catalogue.searchChannels(q),
    catalogue.searchMovies(q),
    catalogue.searchSeries(q)
  )
}
