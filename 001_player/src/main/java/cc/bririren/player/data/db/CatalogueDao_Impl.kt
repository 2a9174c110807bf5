package cc.bririren.player.data.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
@OptIn(ExperimentalMultiplatform::class)
public class CatalogueDao_Impl(
  private val __db: RoomDatabase,
) : CatalogueDao {
  private val __insertAdapterOfEpisodeEntity: EntityInsertAdapter<EpisodeEntity> =
      object : EntityInsertAdapter<EpisodeEntity>() {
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

  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity> =
      EntityUpsertAdapter<CategoryEntity>(object : EntityInsertAdapter<CategoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `categories` (`key`,`id`,`type`,`name`,`parentId`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
      statement.bindText(1, entity.key)
      statement.bindLong(2, entity.id.toLong())
      statement.bindLong(3, entity.type.toLong())
      statement.bindText(4, entity.name)
      statement.bindLong(5, entity.parentId.toLong())
      statement.bindLong(6, entity.sortIndex.toLong())
      statement.bindLong(7, entity.syncStamp)
    }
  }, object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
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
      statement.bindText(8, entity.key)
    }
  })

  private val __upsertAdapterOfChannelEntity: EntityUpsertAdapter<ChannelEntity> =
      EntityUpsertAdapter<ChannelEntity>(object : EntityInsertAdapter<ChannelEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `channels` (`streamId`,`num`,`name`,`icon`,`epgChannelId`,`categoryId`,`categoryIds`,`added`,`archiveDays`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
      statement.bindLong(1, entity.streamId.toLong())
      statement.bindLong(2, entity.num.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.icon)
      statement.bindText(5, entity.epgChannelId)
      statement.bindLong(6, entity.categoryId.toLong())
      statement.bindText(7, entity.categoryIds)
      statement.bindLong(8, entity.added)
      statement.bindLong(9, entity.archiveDays.toLong())
      statement.bindLong(10, entity.sortIndex.toLong())
      statement.bindLong(11, entity.syncStamp)
    }
  }, object : EntityDeleteOrUpdateAdapter<ChannelEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `channels` SET `streamId` = ?,`num` = ?,`name` = ?,`icon` = ?,`epgChannelId` = ?,`categoryId` = ?,`categoryIds` = ?,`added` = ?,`archiveDays` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `streamId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
      statement.bindLong(1, entity.streamId.toLong())
      statement.bindLong(2, entity.num.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.icon)
      statement.bindText(5, entity.epgChannelId)
      statement.bindLong(6, entity.categoryId.toLong())
      statement.bindText(7, entity.categoryIds)
      statement.bindLong(8, entity.added)
      statement.bindLong(9, entity.archiveDays.toLong())
      statement.bindLong(10, entity.sortIndex.toLong())
      statement.bindLong(11, entity.syncStamp)
      statement.bindLong(12, entity.streamId.toLong())
    }
  })

  private val __upsertAdapterOfMovieEntity: EntityUpsertAdapter<MovieEntity> =
      EntityUpsertAdapter<MovieEntity>(object : EntityInsertAdapter<MovieEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `movies` (`streamId`,`name`,`icon`,`rating`,`added`,`categoryId`,`categoryIds`,`container`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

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
    }
  }, object : EntityDeleteOrUpdateAdapter<MovieEntity>() {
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
      statement.bindLong(11, entity.streamId.toLong())
    }
  })

  private val __upsertAdapterOfSeriesEntity: EntityUpsertAdapter<SeriesEntity> =
      EntityUpsertAdapter<SeriesEntity>(object : EntityInsertAdapter<SeriesEntity>() {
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
      statement.bindText(9, entity.releaseDate)
      statement.bindDouble(10, entity.rating)
      statement.bindLong(11, entity.lastModified)
      statement.bindLong(12, entity.categoryId.toLong())
      statement.bindText(13, entity.categoryIds)
      statement.bindLong(14, entity.sortIndex.toLong())
      statement.bindLong(15, entity.syncStamp)
    }
  }, object : EntityDeleteOrUpdateAdapter<SeriesEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `series` SET `seriesId` = ?,`name` = ?,`cover` = ?,`backdrop` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`rating` = ?,`lastModified` = ?,`categoryId` = ?,`categoryIds` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `seriesId` = ?"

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
      statement.bindLong(16, entity.seriesId.toLong())
    }
  })

  public override suspend fun upsertEpisodes(rows: List<EpisodeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpisodeEntity.insert(_connection, rows)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun replaceEpisodes(seriesId: Int, rows: List<EpisodeEntity>): Unit = performInTransactionSuspending(__db) {
    super@CatalogueDao_Impl.replaceEpisodes(seriesId, rows)
  }

  public override suspend fun upsertCategories(rows: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryEntity.upsert(_connection, rows)
  }

  public override suspend fun upsertChannels(rows: List<ChannelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChannelEntity.upsert(_connection, rows)
  }

  public override suspend fun upsertMovies(rows: List<MovieEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMovieEntity.upsert(_connection, rows)
  }

  public override suspend fun upsertSeries(rows: List<SeriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSeriesEntity.upsert(_connection, rows)
  }

  public override fun categories(type: Int): Flow<List<CategoryEntity>> {
    val _sql: String = "SELECT * FROM categories WHERE type = ? ORDER BY sortIndex, name"
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: Int
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              CategoryEntity(key = _tmpKey,id = _tmpId,type = _tmpType,name = _tmpName,parentId =
              _tmpParentId,sortIndex = _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channelCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM channels"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun allChannels(): Flow<List<ChannelEntity>> {
    val _sql: String = "SELECT * FROM channels ORDER BY sortIndex"
    return createFlow(__db, false, arrayOf("channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<ChannelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChannelEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun allChannelsNow(): List<ChannelEntity> {
    val _sql: String = "SELECT * FROM channels ORDER BY sortIndex"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<ChannelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChannelEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channel(id: Int): ChannelEntity? {
    val _sql: String = "SELECT * FROM channels WHERE streamId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: ChannelEntity?
        if (_stmt.step()) {
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _result =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun channelsInCategory(categoryId: Int): Flow<List<ChannelEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM channels
        |         WHERE categoryId = ?
        |            OR categoryIds = CAST(? AS TEXT)
        |            OR categoryIds LIKE CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT)
        |         ORDER BY sortIndex
        |        """.trimMargin()
    return createFlow(__db, false, arrayOf("channels")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, categoryId.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<ChannelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChannelEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchChannels(q: String, limit: Int): List<ChannelEntity> {
    val _sql: String = "SELECT * FROM channels WHERE name LIKE '%' || ? || '%' ORDER BY sortIndex LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, q)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<ChannelEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChannelEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channelByEpgId(epgId: String): ChannelEntity? {
    val _sql: String = "SELECT * FROM channels WHERE epgChannelId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, epgId)
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfArchiveDays: Int = getColumnIndexOrThrow(_stmt, "archiveDays")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: ChannelEntity?
        if (_stmt.step()) {
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpNum: Int
          _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpArchiveDays: Int
          _tmpArchiveDays = _stmt.getLong(_columnIndexOfArchiveDays).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _result =
              ChannelEntity(streamId = _tmpStreamId,num = _tmpNum,name = _tmpName,icon =
              _tmpIcon,epgChannelId = _tmpEpgChannelId,categoryId = _tmpCategoryId,categoryIds
              = _tmpCategoryIds,added = _tmpAdded,archiveDays = _tmpArchiveDays,sortIndex =
              _tmpSortIndex,syncStamp = _tmpSyncStamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun movieCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM movies"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun allMovies(): Flow<List<MovieEntity>> {
    val _sql: String = "SELECT * FROM movies ORDER BY sortIndex"
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<MovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MovieEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              MovieEntity(streamId = _tmpStreamId,name = _tmpName,icon = _tmpIcon,rating =
              _tmpRating,added = _tmpAdded,categoryId = _tmpCategoryId,categoryIds =
              _tmpCategoryIds,container = _tmpContainer,sortIndex = _tmpSortIndex,syncStamp =
              _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun moviesInCategory(categoryId: Int): Flow<List<MovieEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM movies
        |         WHERE categoryId = ?
        |            OR categoryIds = CAST(? AS TEXT)
        |            OR categoryIds LIKE CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT)
        |         ORDER BY sortIndex
        |        """.trimMargin()
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, categoryId.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<MovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MovieEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              MovieEntity(streamId = _tmpStreamId,name = _tmpName,icon = _tmpIcon,rating =
              _tmpRating,added = _tmpAdded,categoryId = _tmpCategoryId,categoryIds =
              _tmpCategoryIds,container = _tmpContainer,sortIndex = _tmpSortIndex,syncStamp =
              _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun newestMovies(limit: Int): Flow<List<MovieEntity>> {
    val _sql: String = "SELECT * FROM movies ORDER BY added DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<MovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MovieEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              MovieEntity(streamId = _tmpStreamId,name = _tmpName,icon = _tmpIcon,rating =
              _tmpRating,added = _tmpAdded,categoryId = _tmpCategoryId,categoryIds =
              _tmpCategoryIds,container = _tmpContainer,sortIndex = _tmpSortIndex,syncStamp =
              _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun movie(id: Int): MovieEntity? {
    val _sql: String = "SELECT * FROM movies WHERE streamId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MovieEntity?
        if (_stmt.step()) {
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _result =
              MovieEntity(streamId = _tmpStreamId,name = _tmpName,icon = _tmpIcon,rating =
              _tmpRating,added = _tmpAdded,categoryId = _tmpCategoryId,categoryIds =
              _tmpCategoryIds,container = _tmpContainer,sortIndex = _tmpSortIndex,syncStamp =
              _tmpSyncStamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchMovies(q: String, limit: Int): List<MovieEntity> {
    val _sql: String = "SELECT * FROM movies WHERE name LIKE '%' || ? || '%' ORDER BY sortIndex LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, q)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<MovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MovieEntity
          val _tmpStreamId: Int
          _tmpStreamId = _stmt.getLong(_columnIndexOfStreamId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              MovieEntity(streamId = _tmpStreamId,name = _tmpName,icon = _tmpIcon,rating =
              _tmpRating,added = _tmpAdded,categoryId = _tmpCategoryId,categoryIds =
              _tmpCategoryIds,container = _tmpContainer,sortIndex = _tmpSortIndex,syncStamp =
              _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun seriesCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM series"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun allSeries(): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM series ORDER BY sortIndex"
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfBackdrop: Int = getColumnIndexOrThrow(_stmt, "backdrop")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpBackdrop: String
          _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpCast: String
          _tmpCast = _stmt.getText(_columnIndexOfCast)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              SeriesEntity(seriesId = _tmpSeriesId,name = _tmpName,cover = _tmpCover,backdrop =
              _tmpBackdrop,plot = _tmpPlot,cast = _tmpCast,director = _tmpDirector,genre =
              _tmpGenre,releaseDate = _tmpReleaseDate,rating = _tmpRating,lastModified =
              _tmpLastModified,categoryId = _tmpCategoryId,categoryIds = _tmpCategoryIds,sortIndex
              = _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun seriesInCategory(categoryId: Int): Flow<List<SeriesEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM series
        |         WHERE categoryId = ?
        |            OR categoryIds = CAST(? AS TEXT)
        |            OR categoryIds LIKE CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'
        |            OR categoryIds LIKE '%,' || CAST(? AS TEXT)
        |         ORDER BY sortIndex
        |        """.trimMargin()
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, categoryId.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, categoryId.toLong())
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfBackdrop: Int = getColumnIndexOrThrow(_stmt, "backdrop")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpBackdrop: String
          _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpCast: String
          _tmpCast = _stmt.getText(_columnIndexOfCast)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              SeriesEntity(seriesId = _tmpSeriesId,name = _tmpName,cover = _tmpCover,backdrop =
              _tmpBackdrop,plot = _tmpPlot,cast = _tmpCast,director = _tmpDirector,genre =
              _tmpGenre,releaseDate = _tmpReleaseDate,rating = _tmpRating,lastModified =
              _tmpLastModified,categoryId = _tmpCategoryId,categoryIds = _tmpCategoryIds,sortIndex
              = _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun newestSeries(limit: Int): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM series ORDER BY lastModified DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("series")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfBackdrop: Int = getColumnIndexOrThrow(_stmt, "backdrop")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpBackdrop: String
          _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpCast: String
          _tmpCast = _stmt.getText(_columnIndexOfCast)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              SeriesEntity(seriesId = _tmpSeriesId,name = _tmpName,cover = _tmpCover,backdrop =
              _tmpBackdrop,plot = _tmpPlot,cast = _tmpCast,director = _tmpDirector,genre =
              _tmpGenre,releaseDate = _tmpReleaseDate,rating = _tmpRating,lastModified =
              _tmpLastModified,categoryId = _tmpCategoryId,categoryIds = _tmpCategoryIds,sortIndex
              = _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun seriesById(id: Int): SeriesEntity? {
    val _sql: String = "SELECT * FROM series WHERE seriesId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfBackdrop: Int = getColumnIndexOrThrow(_stmt, "backdrop")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: SeriesEntity?
        if (_stmt.step()) {
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpBackdrop: String
          _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpCast: String
          _tmpCast = _stmt.getText(_columnIndexOfCast)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _result =
              SeriesEntity(seriesId = _tmpSeriesId,name = _tmpName,cover = _tmpCover,backdrop =
              _tmpBackdrop,plot = _tmpPlot,cast = _tmpCast,director = _tmpDirector,genre =
              _tmpGenre,releaseDate = _tmpReleaseDate,rating = _tmpRating,lastModified =
              _tmpLastModified,categoryId = _tmpCategoryId,categoryIds = _tmpCategoryIds,sortIndex
              = _tmpSortIndex,syncStamp = _tmpSyncStamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchSeries(q: String, limit: Int): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM series WHERE name LIKE '%' || ? || '%' ORDER BY sortIndex LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, q)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfBackdrop: Int = getColumnIndexOrThrow(_stmt, "backdrop")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "categoryIds")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfSyncStamp: Int = getColumnIndexOrThrow(_stmt, "syncStamp")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCover: String
          _tmpCover = _stmt.getText(_columnIndexOfCover)
          val _tmpBackdrop: String
          _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpCast: String
          _tmpCast = _stmt.getText(_columnIndexOfCast)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpGenre: String
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryIds: String
          _tmpCategoryIds = _stmt.getText(_columnIndexOfCategoryIds)
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpSyncStamp: Long
          _tmpSyncStamp = _stmt.getLong(_columnIndexOfSyncStamp)
          _item =
              SeriesEntity(seriesId = _tmpSeriesId,name = _tmpName,cover = _tmpCover,backdrop =
              _tmpBackdrop,plot = _tmpPlot,cast = _tmpCast,director = _tmpDirector,genre =
              _tmpGenre,releaseDate = _tmpReleaseDate,rating = _tmpRating,lastModified =
              _tmpLastModified,categoryId = _tmpCategoryId,categoryIds = _tmpCategoryIds,sortIndex
              = _tmpSortIndex,syncStamp = _tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun episodes(seriesId: Int): Flow<List<EpisodeEntity>> {
    val _sql: String = "SELECT * FROM episodes WHERE seriesId = ? ORDER BY season, episodeNum"
    return createFlow(__db, false, arrayOf("episodes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "episodeNum")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfDurationSecs: Int = getColumnIndexOrThrow(_stmt, "durationSecs")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _result: MutableList<EpisodeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpisodeEntity
          val _tmpEpisodeId: Int
          _tmpEpisodeId = _stmt.getLong(_columnIndexOfEpisodeId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpSeason: Int
          _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpEpisodeNum: Int
          _tmpEpisodeNum = _stmt.getLong(_columnIndexOfEpisodeNum).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpDurationSecs: Int
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          _item =
              EpisodeEntity(episodeId = _tmpEpisodeId,seriesId = _tmpSeriesId,season = _tmpSeason,episodeNum
              = _tmpEpisodeNum,title = _tmpTitle,container = _tmpContainer,plot = _tmpPlot,image =
              _tmpImage,durationSecs = _tmpDurationSecs,added = _tmpAdded)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun episodesNow(seriesId: Int): List<EpisodeEntity> {
    val _sql: String = "SELECT * FROM episodes WHERE seriesId = ? ORDER BY season, episodeNum"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "episodeNum")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfDurationSecs: Int = getColumnIndexOrThrow(_stmt, "durationSecs")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _result: MutableList<EpisodeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpisodeEntity
          val _tmpEpisodeId: Int
          _tmpEpisodeId = _stmt.getLong(_columnIndexOfEpisodeId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpSeason: Int
          _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpEpisodeNum: Int
          _tmpEpisodeNum = _stmt.getLong(_columnIndexOfEpisodeNum).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpDurationSecs: Int
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          _item =
              EpisodeEntity(episodeId = _tmpEpisodeId,seriesId = _tmpSeriesId,season = _tmpSeason,episodeNum
              = _tmpEpisodeNum,title = _tmpTitle,container = _tmpContainer,plot = _tmpPlot,image =
              _tmpImage,durationSecs = _tmpDurationSecs,added = _tmpAdded)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun episodeCount(seriesId: Int): Int {
    val _sql: String = "SELECT COUNT(*) FROM episodes WHERE seriesId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun episode(id: Int): EpisodeEntity? {
    val _sql: String = "SELECT * FROM episodes WHERE episodeId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episodeId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "episodeNum")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfDurationSecs: Int = getColumnIndexOrThrow(_stmt, "durationSecs")
        val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
        val _result: EpisodeEntity?
        if (_stmt.step()) {
          val _tmpEpisodeId: Int
          _tmpEpisodeId = _stmt.getLong(_columnIndexOfEpisodeId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpSeason: Int
          _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpEpisodeNum: Int
          _tmpEpisodeNum = _stmt.getLong(_columnIndexOfEpisodeNum).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContainer: String
          _tmpContainer = _stmt.getText(_columnIndexOfContainer)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpDurationSecs: Int
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpAdded: Long
          _tmpAdded = _stmt.getLong(_columnIndexOfAdded)
          _result =
              EpisodeEntity(episodeId = _tmpEpisodeId,seriesId = _tmpSeriesId,season = _tmpSeason,episodeNum
              = _tmpEpisodeNum,title = _tmpTitle,container = _tmpContainer,plot = _tmpPlot,image =
              _tmpImage,durationSecs = _tmpDurationSecs,added = _tmpAdded)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneCategories(type: Int, stamp: Long): Int {
    val _sql: String = "DELETE FROM categories WHERE type = ? AND syncStamp <> ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, stamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneChannels(stamp: Long): Int {
    val _sql: String = "DELETE FROM channels WHERE syncStamp <> ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneMovies(stamp: Long): Int {
    val _sql: String = "DELETE FROM movies WHERE syncStamp <> ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneSeries(stamp: Long): Int {
    val _sql: String = "DELETE FROM series WHERE syncStamp <> ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stamp)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteEpisodes(seriesId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM episodes WHERE seriesId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, seriesId.toLong())
      _stmt.step()
    }
  }

  public override suspend fun clearCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearChannels(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM channels"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearMovies(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM movies"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearSeries(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM series"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearEpisodes(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM episodes"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
