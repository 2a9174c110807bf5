/*
 * Keeps a local catalogue of live channels, movies, series and episodes in step with an Xtream
 * server, and stores favourites, recents and resume points next to it. Screens read through
 * Flow-returning or one-shot query methods that pass straight to the catalogue and user-data DAOs.
 * sync fetches live lists on every call and VOD lists only when due. It hashes them into
 * fingerprints kept in Prefs and rewrites a side of the catalogue only when its fingerprint moved.
 * User-data rows are keyed by the string "type:id", and network work needs a logged-in account
 * from Prefs.
 */
package cc.bririren.player.data.repo

import cc.bririren.player.core.Account
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.CategoryDto
import cc.bririren.player.data.api.EpisodeDto
import cc.bririren.player.data.api.SeriesDto
import cc.bririren.player.data.api.VodStreamDto
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.api.XtreamException
import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.CategoryEntity
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.EpisodeEntity
import cc.bririren.player.data.db.FavoriteEntity
import cc.bririren.player.data.db.MovieEntity
import cc.bririren.player.data.db.RecentEntity
import cc.bririren.player.data.db.ResumeEntity
import cc.bririren.player.data.db.SeriesEntity

import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Access to the catalogue in the Room database, the Xtream API and the
 * app-local user data: favourites, recents and playback resume.
 */
class ContentRepository(
  private val db: AppDatabase,
  internal val api: XtreamClient,
  private val prefs: Prefs,
) {
  /**
   * Both DAOs are taken once at construction and shared by every method below.
   */
  internal val catalogue = db.catalogue()
  private val userData = db.userData()

  // ── Queries ──────────────────────────────────────────────────────────────

  fun liveCategories(): Flow<List<CategoryEntity>> = catalogue.categories(ContentType.LIVE)

  fun movieCategories(): Flow<List<CategoryEntity>> = catalogue.categories(ContentType.MOVIE)

  fun seriesCategories(): Flow<List<CategoryEntity>> = catalogue.categories(ContentType.SERIES)

  fun allChannels() = catalogue.allChannels()

  fun channelsInCategory(id: Int) = catalogue.channelsInCategory(id)

  suspend fun channel(id: Int) = catalogue.channel(id)

  /**
   * Unlike allChannels, this suspends and returns the rows as they are now, not a Flow that
   * re-emits on change.
   */
  suspend fun channelsNow() = catalogue.allChannelsNow()

  fun allMovies() = catalogue.allMovies()

  fun moviesInCategory(id: Int) = catalogue.moviesInCategory(id)

  fun newestMovies() = catalogue.newestMovies()

  suspend fun movie(id: Int) = catalogue.movie(id)

  fun allSeries() = catalogue.allSeries()

  fun seriesInCategory(id: Int) = catalogue.seriesInCategory(id)

  fun newestSeries() = catalogue.newestSeries()

  suspend fun series(id: Int) = catalogue.seriesById(id)

  fun episodes(seriesId: Int) = catalogue.episodes(seriesId)

  suspend fun episodesNow(seriesId: Int) = catalogue.episodesNow(seriesId)

  suspend fun episode(id: Int) = catalogue.episode(id)

  // ── User data: favourites ────────────────────────────────────────────────

  fun favoriteKeys(): Flow<List<String>> = userData.favoriteKeys()

  fun favorites(type: Int): Flow<List<FavoriteEntity>> = userData.favorites(type)

  /** Recently watched content per content type. */
  fun recents(type: Int): Flow<List<RecentEntity>> = userData.recents(type)

  /**
   * The key must match the format toggleFavorite writes: type 1 and id 42 give "1:42".
   */
  suspend fun isFavorite(type: Int, id: Int): Boolean =
    userData.isFavorite("$type:$id")

  /** Toggles a favourite; returns the new state (true = now a favourite). */
  suspend fun toggleFavorite(type: Int, id: Int): Boolean {
    val key = "$type:$id"
    return if (userData.isFavorite(key)) {
      userData.removeFavorite(key)
      false
    } else {
      // The new row takes its sortIndex from nextFavoriteIndex, and addedAt records wall-clock
      // millis.
      userData.addFavorite(
        FavoriteEntity(
          key = key,
          type = type,
          itemId = id,
          sortIndex = userData.nextFavoriteIndex(),
          addedAt = System.currentTimeMillis(),
        ),
      )
      true
    }
  }

  // ── User data: watched history (resume) ──────────────────────────────────

  /** Records that an item was opened and trims the recents list. */
  suspend fun markWatched(type: Int, id: Int) {
    // Reopening an item writes the same "type:id" key with a fresh watchedAt. trimRecents runs
    // after every insert, so the list is cut back straight away.
    userData.markRecent(
      RecentEntity(
        key = "$type:$id",
        type = type,
        itemId = id,
        watchedAt = System.currentTimeMillis(),
      ),
    )
    userData.trimRecents()
  }

  suspend fun resume(type: Int, id: Int): ResumeEntity? =
    userData.resume("$type:$id")

  /** Observes saved resume points for a page of cards, keyed `"type:id"`. */
  fun resumeFor(keys: List<String>): Flow<List<ResumeEntity>> = userData.resumeFor(keys)

  /** Saves a resume point; too-early or finished positions clear it instead. */
  suspend fun saveResume(type: Int, id: Int, positionMs: Long, durationMs: Long) {
    val key = "$type:$id"
    // For a 10-minute title, 600000 minus RESUME_TAIL_MS 90000 gives 510000, so any position past
    // 8.5 minutes clears the point. A durationMs of 0 or less skips this check, and only the
    // early-position rule applies.
    if (durationMs > 0 && positionMs > durationMs - RESUME_TAIL_MS) {
      userData.clearResume(key)
      return
    }
    // An early position clears the point too, so "clear resume" (position 0) sticks.
    if (positionMs < RESUME_MIN_MS) {
      userData.clearResume(key)
      return
    }
    // Only positions from 30 s up to the tail window reach this line; the row also records the
    // save time.
    userData.saveResume(ResumeEntity(key, positionMs, durationMs, System.currentTimeMillis()))
  }

  /**
   * The three searches run one after another on the IO dispatcher. They come back in the Triple as
   * channels, then movies, then series.
   */
  suspend fun search(query: String): Triple<List<ChannelEntity>, List<MovieEntity>, List<SeriesEntity>> =
    withContext(Dispatchers.IO) {
      Triple(
        catalogue.searchChannels(query),
        catalogue.searchMovies(query),
        catalogue.searchSeries(query),
      )
    }

  /**
   * Makes sure a series has its episode rows, fetching them from the server
   * when none are cached.
   *
   * @param force Re-fetches even when rows exist.
   * @return true when the series has episodes (cached or freshly fetched).
   */
  suspend fun ensureEpisodes(seriesId: Int, force: Boolean = false): Boolean {
    // Without force, any cached row short-circuits before the account or the network is touched.
    if (!force && catalogue.episodeCount(seriesId) > 0) return true
    val account = prefs.accountNow()
    if (!account.isLoggedIn) return false
    // Every exception from the fetch or the write, including auth failures, becomes false. Callers
    // therefore only learn whether episodes exist.
    return runCatching {
      val info = api.seriesInfo(
        baseUrl = account.serverBase,
        username = account.username,
        password = account.password,
        seriesId = seriesId,
      )
      // Episodes arrive grouped by a season key. A numeric key is used as the season fallback;
      // otherwise the episode's own season serves.
      val rows = info.episodes.flatMap { (seasonKey, list) ->
        list.map { it.toEntity(seriesId, seasonFallback = seasonKey.toIntOrNull() ?: it.season) }
      }
      // An empty server answer leaves any existing rows in place rather than replacing them with
      // nothing.
      if (rows.isNotEmpty()) catalogue.replaceEpisodes(seriesId, rows)
      rows.isNotEmpty()
    }.getOrDefault(false)
  }

  /**
   * The episode's own season wins when positive, so season 0 under key "2" is stored as season 2.
   * A blank container becomes "mp4", and a blank plot falls back to the overview text.
   */
  private fun EpisodeDto.toEntity(seriesId: Int, seasonFallback: Int) = EpisodeEntity(
    episodeId = id,
    seriesId = seriesId,
    season = if (season > 0) season else seasonFallback,
    episodeNum = episodeNum,
    title = title,
    container = containerExtension.ifBlank { "mp4" },
    plot = info.plot.ifBlank { info.overview },
    image = info.movieImage,
    durationSecs = info.durationSecs,
    added = added,
  )

  // ── Sync ─────────────────────────────────────────────────────────────────

  /**
   * Catalogue sync: live data is fetched every time, VOD payloads only when
   * forced or when [VOD_SYNC_INTERVAL_MS] has passed since the last VOD sync.
   * Each side is written only when its fingerprint changed.
   *
   * @param force Rebuilds regardless of fingerprints or interval (full resync).
   */
  suspend fun sync(force: Boolean = false): SyncResult = withContext(Dispatchers.IO) {
    // The account is read once, so every call in this pass uses the same server and credentials.
    val account = prefs.accountNow()
    if (!account.isLoggedIn) return@withContext SyncResult(skipped = true)
    // This runs first, so an auth failure rethrown inside it ends sync before any catalogue fetch.
    refreshAccountInfo(account)

    val base = account.serverBase
    val user = account.username
    val pass = account.password
    // One timestamp serves as syncStamp for every row written in this pass and as the stored sync
    // time.
    val now = System.currentTimeMillis()

    // Live is always refetched.
    val liveCats = api.liveCategories(base, user, pass)
    // The two live lists are fetched one after another, while the four VOD lists below run
    // concurrently.
    val liveStreams = api.liveStreams(base, user, pass)

    // An empty live fetch while channels are cached leaves the catalogue untouched.
    if (liveStreams.isEmpty() && catalogue.channelCount() > 0) {
      // This return comes before any fingerprint or sync time is written, so the next call starts
      // over. With an empty catalogue, an empty live fetch goes through.
      return@withContext SyncResult(skipped = true)
    }

    // shouldSyncVod compares against the last VOD sync time, which moves only when a VOD bundle
    // was actually fetched.
    val vodDue = force || shouldSyncVod()
    // The VOD bundle is fetched only when due.
    val vod = if (vodDue) {
      // coroutineScope waits for all four requests. If one fails, the others are cancelled and the
      // exception leaves sync.
      coroutineScope {
        val movieCats = async { api.vodCategories(base, user, pass) }
        val movies = async { api.vodStreams(base, user, pass) }
        val seriesCats = async { api.seriesCategories(base, user, pass) }
        val series = async { api.series(base, user, pass) }
        VodBundle(movieCats.await(), movies.await(), seriesCats.await(), series.await())
      }
    } else {
      null
    }

    // Fingerprints hash selected fields of the fetched lists.
    val liveFp = fingerprint(
      liveStreams.joinToString("|") { s -> "${s.streamId}~${s.name}~${s.categoryId}~${s.streamIcon}~${s.tvArchiveDuration}" },
      liveCats.joinToString("|") { "${it.categoryId}~${it.categoryName}" },
    )
    // vodFp stays null whenever VOD was not fetched, which makes vodChanged false below.
    val vodFp = vod?.let { v ->
      fingerprint(
        v.movies.joinToString("|") { "${it.streamId}~${it.name}~${it.categoryId}" },
        v.series.joinToString("|") { "${it.seriesId}~${it.name}~${it.lastModified}" },
        v.movieCats.joinToString("|") { "${it.categoryId}~${it.categoryName}" },
        v.seriesCats.joinToString("|") { "${it.categoryId}~${it.categoryName}" },
      )
    }

    // force bypasses the stored fingerprints, so a forced sync rewrites both sides.
    val liveChanged = force || liveFp != prefs.liveFingerprint()
    val vodChanged = vodFp != null && (force || vodFp != prefs.vodFingerprint())

    if (!liveChanged && !vodChanged) {
      // Even when nothing changed, the last-sync time moves. The VOD timer restarts only if VOD
      // was fetched in this pass.
      if (vod != null) prefs.setLastVodSyncAt(now)
      prefs.setLastSyncAt(now)
      return@withContext SyncResult(skipped = true)
    }

    // ── Live ────────────────────────────────────────────────────────────────
    var channelsBefore = 0
    var channelsAfter = 0
    var channelsPruned = 0
    // Categories go in before channels. Every row is stamped with now, so the prune calls given
    // the same now can tell rows returned in this pass from older ones.
    if (liveChanged) {
      channelsBefore = catalogue.channelCount()
      catalogue.upsertCategories(liveCats.mapIndexed { i, it -> it.toEntity(ContentType.LIVE, i, now) })
      catalogue.pruneCategories(ContentType.LIVE, now)
      // A channel without a positive num takes its 1-based position in the server list, so a fifth
      // stream with num 0 gets 5. sortIndex keeps the server's order.
      catalogue.upsertChannels(
        liveStreams.mapIndexed { i, it ->
          ChannelEntity(
            streamId = it.streamId,
            num = it.num.takeIf { n -> n > 0 } ?: (i + 1),
            name = it.name,
            icon = it.streamIcon,
            epgChannelId = it.epgChannelId,
            categoryId = it.categoryId,
            categoryIds = it.categoryIds.joinToString(","),
            added = it.added,
            archiveDays = it.tvArchiveDuration,
            sortIndex = i,
            syncStamp = now,
          )
        },
      )
      // Remove channels the server no longer returns.
      channelsPruned = catalogue.pruneChannels(now)
      channelsAfter = catalogue.channelCount()
      // The fingerprint is stored only after the writes finish. A failure midway leaves the old
      // value, so the next sync sees a change again.
      prefs.setLiveFingerprint(liveFp)
    }

    // ── VOD ─────────────────────────────────────────────────────────────────
    var movieAdded = 0
    var seriesAdded = 0
    if (vod != null && vodChanged) {
      // Movie and series categories are upserted in one call but pruned per type, both with the
      // shared now.
      val cats = vod.movieCats.mapIndexed { i, it -> it.toEntity(ContentType.MOVIE, i, now) } +
        vod.seriesCats.mapIndexed { i, it -> it.toEntity(ContentType.SERIES, i, now) }
      catalogue.upsertCategories(cats)
      catalogue.pruneCategories(ContentType.MOVIE, now)
      catalogue.pruneCategories(ContentType.SERIES, now)

      // Movies and series are only replaced when the server returned some.
      if (vod.movies.isNotEmpty()) {
        val before = catalogue.movieCount()
        catalogue.upsertMovies(
          vod.movies.mapIndexed { i, it ->
            MovieEntity(
              streamId = it.streamId,
              name = it.name,
              icon = it.streamIcon,
              rating = it.rating,
              added = it.added,
              categoryId = it.categoryId,
              categoryIds = it.categoryIds.joinToString(","),
              container = it.containerExtension.ifBlank { "mp4" },
              sortIndex = i,
              syncStamp = now,
            )
          },
        )
        catalogue.pruneMovies(now)
        // This is the net growth of the table, clamped at zero: a pass that adds 10 movies and
        // prunes 12 reports 0.
        movieAdded = (catalogue.movieCount() - before).coerceAtLeast(0)
      }

      // Series follow the same net-count rule as movies. backdrop keeps only the first entry of
      // backdropPath, or empty when there is none.
      if (vod.series.isNotEmpty()) {
        val before = catalogue.seriesCount()
        catalogue.upsertSeries(
          vod.series.mapIndexed { i, it ->
            SeriesEntity(
              seriesId = it.seriesId,
              name = it.name,
              cover = it.cover,
              backdrop = it.backdropPath.firstOrNull().orEmpty(),
              plot = it.plot,
              cast = it.cast,
              director = it.director,
              genre = it.genre,
              releaseDate = it.releaseDate,
              rating = it.rating,
              lastModified = it.lastModified,
              categoryId = it.categoryId,
              categoryIds = it.categoryIds.joinToString(","),
              sortIndex = i,
              syncStamp = now,
            )
          },
        )
        catalogue.pruneSeries(now)
        seriesAdded = (catalogue.seriesCount() - before).coerceAtLeast(0)
      }
      // vodChanged requires a non-null vodFp, so in this branch the let stores it.
      vodFp?.let { prefs.setVodFingerprint(it) }
    }

    if (vod != null) prefs.setLastVodSyncAt(now)
    prefs.setLastSyncAt(now)
    // Worked example for the channel count: 100 before, 5 pruned and 8 new leave 103, and 103 -
    // 100 + 5 gives 8. The last argument is true only on this path.
    SyncResult(
      (channelsAfter - channelsBefore + channelsPruned).coerceAtLeast(0),
      channelsPruned,
      movieAdded,
      seriesAdded,
      true,
    )
  }

  private suspend fun shouldSyncVod(): Boolean {
    val now = System.currentTimeMillis()
    // VOD becomes due once more than VOD_SYNC_INTERVAL_MS has passed since the stored VOD sync
    // time.
    return now - prefs.lastVodSyncAtNow() > VOD_SYNC_INTERVAL_MS
  }

  private suspend fun refreshAccountInfo(account: Account) {
    // runCatching catches everything from authenticate and saveAccountInfo. onFailure then
    // rethrows only auth-kind XtreamException, so bad credentials stop sync while other errors let
    // it carry on.
    runCatching {
      val auth = api.authenticate(account.serverBase, account.username, account.password)
      auth.userInfo?.let {
        // expDate is multiplied by 1000, taking it as seconds and storing milliseconds. Nothing is
        // saved when the response has no userInfo.
        prefs.saveAccountInfo(
          status = it.status,
          expiresAt = it.expDate * 1000L,
          maxConnections = it.maxConnections,
          activeConnections = it.activeCons,
          isTrial = it.isTrial,
          message = it.message,
        )
      }
    }.onFailure { e ->
      // Auth failures propagate; other errors are ignored.
      if (e is XtreamException && e.kind == XtreamException.Kind.AUTH) throw e
    }
  }

  /** Wipes the catalogue, the EPG and all user data. */
  suspend fun clearAll() {
    // Unlike sync and search, this runs on the caller's dispatcher. The catalogue tables go first,
    // then EPG through its own DAO, then user data.
    catalogue.clearEpisodes()
    catalogue.clearChannels()
    catalogue.clearMovies()
    catalogue.clearSeries()
    catalogue.clearCategories()
    db.epg().clear()
    userData.clearFavorites()
    userData.clearRecents()
    userData.clearAllResume()
  }

  /**
   * Holds the four VOD lists fetched together, so sync can fingerprint and write them as one unit.
   * A null bundle in sync means no VOD fetch in this pass.
   */
  class VodBundle(
    val movieCats: List<CategoryDto>,
    val movies: List<VodStreamDto>,
    val seriesCats: List<CategoryDto>,
    val series: List<SeriesDto>,
  )

  /**
   * The key prefixes the type, so the same category id under live and movie lists yields two
   * distinct rows. position is the index in the server list.
   */
  private fun CategoryDto.toEntity(type: Int, position: Int, syncedAt: Long) = CategoryEntity(
    key = "$type:$categoryId",
    id = categoryId,
    type = type,
    name = categoryName,
    parentId = parentId,
    sortIndex = position,
    syncStamp = syncedAt,
  )

  /**
   * The parts feed one SHA-1 digest with no separator between them. The 20-byte result is rendered
   * as 40 lowercase hex characters, and a change to any hashed field gives a different string.
   */
  private fun fingerprint(vararg parts: String): String {
    val md = MessageDigest.getInstance("SHA-1")
    parts.forEach { md.update(it.toByteArray()) }
    return md.digest().joinToString("") { "%02x".format(it) }
  }

  /**
   * The interval works out to 3,600,000 ms, one hour.
   */
  companion object {
    /** VOD payloads are refetched at most this often. */
    const val VOD_SYNC_INTERVAL_MS = 60L * 60 * 1000L

    /** Positions under this aren't worth remembering — the title just started. */
    private const val RESUME_MIN_MS = 30_000L

    /** Inside this window from the end counts as finished: clear, don't resume. */
    private const val RESUME_TAIL_MS = 90_000L
  }
}
