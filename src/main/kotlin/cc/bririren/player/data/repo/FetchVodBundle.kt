/*
 * Fetches an account's VOD categories, VOD streams, series categories and series at the same time,
 * then packs them into one VodBundle.
 */
package cc.bririren.player.data.repo

import cc.bririren.player.core.Account
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Bundle of fetched VOD sources, loaded in parallel. */
suspend fun ContentRepository.fetchVodBundle(acc: Account): ContentRepository.VodBundle = coroutineScope {
  val vc = async { api.vodCategories(acc.serverBase, acc.username, acc.password) }
  val vs = async { api.vodStreams(acc.serverBase, acc.username, acc.password) }
  val sc = async { api.seriesCategories(acc.serverBase, acc.username, acc.password) }
  val ss = async { api.series(acc.serverBase, acc.username, acc.password) }
  // Awaiting in bundle order fixes the argument order; if any request fails, coroutineScope
  // cancels the rest and rethrows.
  ContentRepository.VodBundle(vc.await(), vs.await(), sc.await(), ss.await())
}
