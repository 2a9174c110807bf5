package cc.bririren.player.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.Lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _catalogueDao: Lazy<CatalogueDao> = lazy {
    CatalogueDao_Impl(this)
  }

  private val _epgDao: Lazy<EpgDao> = lazy {
    EpgDao_Impl(this)
  }

  private val _userDataDao: Lazy<UserDataDao> = lazy {
    UserDataDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The identity hash is the MD5 of the CREATE statements below; a file written by another
    // schema at the same version fails the open instead of being read wrongly.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "9f93b6abaea751933af87603e8acf9df", "9f93b6abaea751933af87603e8acf9df") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`key` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `syncStamp` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_type` ON `categories` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_sortIndex` ON `categories` (`sortIndex`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `epgChannelId` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryIds` TEXT NOT NULL, `added` INTEGER NOT NULL, `archiveDays` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `syncStamp` INTEGER NOT NULL, PRIMARY KEY(`streamId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_categoryId` ON `channels` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_sortIndex` ON `channels` (`sortIndex`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_epgChannelId` ON `channels` (`epgChannelId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_name` ON `channels` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `rating` REAL NOT NULL, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryIds` TEXT NOT NULL, `container` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `syncStamp` INTEGER NOT NULL, PRIMARY KEY(`streamId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_categoryId` ON `movies` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_sortIndex` ON `movies` (`sortIndex`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_name` ON `movies` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_movies_added` ON `movies` (`added`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `backdrop` TEXT NOT NULL, `plot` TEXT NOT NULL, `cast` TEXT NOT NULL, `director` TEXT NOT NULL, `genre` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `rating` REAL NOT NULL, `lastModified` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryIds` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `syncStamp` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_categoryId` ON `series` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_sortIndex` ON `series` (`sortIndex`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_name` ON `series` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_series_lastModified` ON `series` (`lastModified`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`episodeId` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episodeNum` INTEGER NOT NULL, `title` TEXT NOT NULL, `container` TEXT NOT NULL, `plot` TEXT NOT NULL, `image` TEXT NOT NULL, `durationSecs` INTEGER NOT NULL, `added` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_seriesId` ON `episodes` (`seriesId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_seriesId_season_episodeNum` ON `episodes` (`seriesId`, `season`, `episodeNum`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `epg` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `start` INTEGER NOT NULL, `endsAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_channelId_start` ON `epg` (`channelId`, `start`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_start` ON `epg` (`start`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_endsAt` ON `epg` (`endsAt`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_sortIndex` ON `favorites` (`sortIndex`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_recents_watchedAt` ON `recents` (`watchedAt`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `resume` (`key` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f93b6abaea751933af87603e8acf9df')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `channels`")
        connection.execSQL("DROP TABLE IF EXISTS `movies`")
        connection.execSQL("DROP TABLE IF EXISTS `series`")
        connection.execSQL("DROP TABLE IF EXISTS `episodes`")
        connection.execSQL("DROP TABLE IF EXISTS `epg`")
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `recents`")
        connection.execSQL("DROP TABLE IF EXISTS `resume`")
      }


      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCategories.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("syncStamp", TableInfo.Column("syncStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCategories.add(TableInfo.Index("index_categories_type", false, listOf("type"), listOf("ASC")))
        _indicesCategories.add(TableInfo.Index("index_categories_sortIndex", false, listOf("sortIndex"), listOf("ASC")))
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
        val _existingCategories: TableInfo = read(connection, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """categories(cc.bririren.player.data.db.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        val _columnsChannels: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChannels.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("num", TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("epgChannelId", TableInfo.Column("epgChannelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("categoryIds", TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("archiveDays", TableInfo.Column("archiveDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("syncStamp", TableInfo.Column("syncStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChannels: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChannels: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChannels.add(TableInfo.Index("index_channels_categoryId", false, listOf("categoryId"), listOf("ASC")))
        _indicesChannels.add(TableInfo.Index("index_channels_sortIndex", false, listOf("sortIndex"), listOf("ASC")))
        _indicesChannels.add(TableInfo.Index("index_channels_epgChannelId", false, listOf("epgChannelId"), listOf("ASC")))
        _indicesChannels.add(TableInfo.Index("index_channels_name", false, listOf("name"), listOf("ASC")))
        val _infoChannels: TableInfo = TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels)
        val _existingChannels: TableInfo = read(connection, "channels")
        if (!_infoChannels.equals(_existingChannels)) {
          return RoomOpenDelegate.ValidationResult(false, """channels(cc.bririren.player.data.db.ChannelEntity).
              | Expected:
              |""".trimMargin() + _infoChannels + """
              | Found:
              |""".trimMargin() + _existingChannels)
        }
        val _columnsMovies: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMovies.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("categoryIds", TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("container", TableInfo.Column("container", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMovies.put("syncStamp", TableInfo.Column("syncStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMovies: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMovies: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMovies.add(TableInfo.Index("index_movies_categoryId", false, listOf("categoryId"), listOf("ASC")))
        _indicesMovies.add(TableInfo.Index("index_movies_sortIndex", false, listOf("sortIndex"), listOf("ASC")))
        _indicesMovies.add(TableInfo.Index("index_movies_name", false, listOf("name"), listOf("ASC")))
        _indicesMovies.add(TableInfo.Index("index_movies_added", false, listOf("added"), listOf("ASC")))
        val _infoMovies: TableInfo = TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies)
        val _existingMovies: TableInfo = read(connection, "movies")
        if (!_infoMovies.equals(_existingMovies)) {
          return RoomOpenDelegate.ValidationResult(false, """movies(cc.bririren.player.data.db.MovieEntity).
              | Expected:
              |""".trimMargin() + _infoMovies + """
              | Found:
              |""".trimMargin() + _existingMovies)
        }
        val _columnsSeries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSeries.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("cover", TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("backdrop", TableInfo.Column("backdrop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("plot", TableInfo.Column("plot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("cast", TableInfo.Column("cast", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("director", TableInfo.Column("director", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("categoryIds", TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeries.put("syncStamp", TableInfo.Column("syncStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeries: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSeries.add(TableInfo.Index("index_series_categoryId", false, listOf("categoryId"), listOf("ASC")))
        _indicesSeries.add(TableInfo.Index("index_series_sortIndex", false, listOf("sortIndex"), listOf("ASC")))
        _indicesSeries.add(TableInfo.Index("index_series_name", false, listOf("name"), listOf("ASC")))
        _indicesSeries.add(TableInfo.Index("index_series_lastModified", false, listOf("lastModified"), listOf("ASC")))
        val _infoSeries: TableInfo = TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries)
        val _existingSeries: TableInfo = read(connection, "series")
        if (!_infoSeries.equals(_existingSeries)) {
          return RoomOpenDelegate.ValidationResult(false, """series(cc.bririren.player.data.db.SeriesEntity).
              | Expected:
              |""".trimMargin() + _infoSeries + """
              | Found:
              |""".trimMargin() + _existingSeries)
        }
        val _columnsEpisodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEpisodes.put("episodeId", TableInfo.Column("episodeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("seriesId", TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("season", TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("episodeNum", TableInfo.Column("episodeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("container", TableInfo.Column("container", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("plot", TableInfo.Column("plot", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("durationSecs", TableInfo.Column("durationSecs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpisodes.put("added", TableInfo.Column("added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEpisodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEpisodes: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEpisodes.add(TableInfo.Index("index_episodes_seriesId", false, listOf("seriesId"), listOf("ASC")))
        _indicesEpisodes.add(TableInfo.Index("index_episodes_seriesId_season_episodeNum", false, listOf("seriesId", "season", "episodeNum"), listOf("ASC", "ASC", "ASC")))
        val _infoEpisodes: TableInfo = TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes)
        val _existingEpisodes: TableInfo = read(connection, "episodes")
        if (!_infoEpisodes.equals(_existingEpisodes)) {
          return RoomOpenDelegate.ValidationResult(false, """episodes(cc.bririren.player.data.db.EpisodeEntity).
              | Expected:
              |""".trimMargin() + _infoEpisodes + """
              | Found:
              |""".trimMargin() + _existingEpisodes)
        }
        val _columnsEpg: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEpg.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpg.put("channelId", TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpg.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpg.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpg.put("start", TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEpg.put("endsAt", TableInfo.Column("endsAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEpg: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEpg: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEpg.add(TableInfo.Index("index_epg_channelId_start", false, listOf("channelId", "start"), listOf("ASC", "ASC")))
        _indicesEpg.add(TableInfo.Index("index_epg_start", false, listOf("start"), listOf("ASC")))
        _indicesEpg.add(TableInfo.Index("index_epg_endsAt", false, listOf("endsAt"), listOf("ASC")))
        val _infoEpg: TableInfo = TableInfo("epg", _columnsEpg, _foreignKeysEpg, _indicesEpg)
        val _existingEpg: TableInfo = read(connection, "epg")
        if (!_infoEpg.equals(_existingEpg)) {
          return RoomOpenDelegate.ValidationResult(false, """epg(cc.bririren.player.data.db.EpgEntity).
              | Expected:
              |""".trimMargin() + _infoEpg + """
              | Found:
              |""".trimMargin() + _existingEpg)
        }
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavorites.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("sortIndex", TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFavorites.add(TableInfo.Index("index_favorites_sortIndex", false, listOf("sortIndex"), listOf("ASC")))
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = read(connection, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return RoomOpenDelegate.ValidationResult(false, """favorites(cc.bririren.player.data.db.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavorites + """
              | Found:
              |""".trimMargin() + _existingFavorites)
        }
        val _columnsRecents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecents.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecents.put("watchedAt", TableInfo.Column("watchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecents: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRecents.add(TableInfo.Index("index_recents_watchedAt", false, listOf("watchedAt"), listOf("ASC")))
        val _infoRecents: TableInfo = TableInfo("recents", _columnsRecents, _foreignKeysRecents, _indicesRecents)
        val _existingRecents: TableInfo = read(connection, "recents")
        if (!_infoRecents.equals(_existingRecents)) {
          return RoomOpenDelegate.ValidationResult(false, """recents(cc.bririren.player.data.db.RecentEntity).
              | Expected:
              |""".trimMargin() + _infoRecents + """
              | Found:
              |""".trimMargin() + _existingRecents)
        }
        val _columnsResume: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsResume.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResume.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResume.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResume.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResume: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesResume: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoResume: TableInfo = TableInfo("resume", _columnsResume, _foreignKeysResume, _indicesResume)
        val _existingResume: TableInfo = read(connection, "resume")
        if (!_infoResume.equals(_existingResume)) {
          return RoomOpenDelegate.ValidationResult(false, """resume(cc.bririren.player.data.db.ResumeEntity).
              | Expected:
              |""".trimMargin() + _infoResume + """
              | Found:
              |""".trimMargin() + _existingResume)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories", "channels", "movies", "series", "episodes", "epg", "favorites", "recents", "resume")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CatalogueDao::class, CatalogueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EpgDao::class, EpgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDataDao::class, UserDataDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun catalogue(): CatalogueDao = _catalogueDao.value

  public override fun epg(): EpgDao = _epgDao.value

  public override fun userData(): UserDataDao = _userDataDao.value
}
