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
  __db: RoomDatabase,
) : CatalogueDao {
  private val __db: RoomDatabase

  /**
   * The adapters are built once in init and reused by every call. Each one prepares its SQL on the
   * connection passed in.
   */
  private val __insertAdapterOfEpisodeEntity: EntityInsertAdapter<EpisodeEntity>

  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  private val __upsertAdapterOfChannelEntity: EntityUpsertAdapter<ChannelEntity>

  private val __upsertAdapterOfMovieEntity: EntityUpsertAdapter<MovieEntity>

  private val __upsertAdapterOfSeriesEntity: EntityUpsertAdapter<SeriesEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEpisodeEntity = object : EntityInsertAdapter<EpisodeEntity>() {
      // INSERT OR REPLACE deletes a stored episode with the same key and writes the new row, as
      // the DAO's OnConflictStrategy.REPLACE asks; no error is raised for a conflicting row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `episodes` (`episodeId`,`seriesId`,`season`,`episodeNum`,`title`,`container`,`plot`,`image`,`durationSecs`,`added`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EpisodeEntity) {
        // Int fields widen to Long without loss and are stored as SQLite integers. The ten bind
        // positions must follow the column order in the INSERT text.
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
    // The upsert tries the INSERT first. When that row conflicts on its key, it runs the UPDATE
    // below for the same row instead. The stored row is overwritten in full, syncStamp included,
    // which is what lets pruneCategories keep it.
    this.__upsertAdapterOfCategoryEntity = EntityUpsertAdapter<CategoryEntity>(object :
        EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `categories` (`key`,`id`,`type`,`name`,`parentId`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?)"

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
      // Rows are matched by `key`, not by `id`. `key` is bound again as the eighth argument, after
      // the seven SET values. Writing `key` in SET leaves it unchanged, because it equals the
      // WHERE value.
      protected override fun createQuery(): String = "UPDATE `categories` SET `key` = ?,`id` = ?,`type` = ?,`name` = ?,`parentId` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `key` = ?"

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
    this.__upsertAdapterOfChannelEntity = EntityUpsertAdapter<ChannelEntity>(object :
        EntityInsertAdapter<ChannelEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `channels` (`streamId`,`num`,`name`,`icon`,`epgChannelId`,`categoryId`,`categoryIds`,`added`,`archiveDays`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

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
      // Channels are matched by streamId. It is bound twice, so there are 12 arguments: 11 SET
      // values plus the WHERE key.
      protected override fun createQuery(): String = "UPDATE `channels` SET `streamId` = ?,`num` = ?,`name` = ?,`icon` = ?,`epgChannelId` = ?,`categoryId` = ?,`categoryIds` = ?,`added` = ?,`archiveDays` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `streamId` = ?"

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
    this.__upsertAdapterOfMovieEntity = EntityUpsertAdapter<MovieEntity>(object :
        EntityInsertAdapter<MovieEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `movies` (`streamId`,`name`,`icon`,`rating`,`added`,`categoryId`,`categoryIds`,`container`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
        statement.bindLong(1, entity.streamId.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.icon)
        // rating is bound as a double and stored as REAL. It is read back with getDouble.
        statement.bindDouble(4, entity.rating)
        statement.bindLong(5, entity.added)
        statement.bindLong(6, entity.categoryId.toLong())
        statement.bindText(7, entity.categoryIds)
        statement.bindText(8, entity.container)
        statement.bindLong(9, entity.sortIndex.toLong())
        statement.bindLong(10, entity.syncStamp)
      }
    }, object : EntityDeleteOrUpdateAdapter<MovieEntity>() {
      // Movies are matched by streamId. There are 11 arguments: 10 SET values plus streamId again
      // for the WHERE.
      protected override fun createQuery(): String = "UPDATE `movies` SET `streamId` = ?,`name` = ?,`icon` = ?,`rating` = ?,`added` = ?,`categoryId` = ?,`categoryIds` = ?,`container` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `streamId` = ?"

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
    this.__upsertAdapterOfSeriesEntity = EntityUpsertAdapter<SeriesEntity>(object :
        EntityInsertAdapter<SeriesEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `series` (`seriesId`,`name`,`cover`,`backdrop`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`rating`,`lastModified`,`categoryId`,`categoryIds`,`sortIndex`,`syncStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      // Series are matched by seriesId. There are 16 arguments: 15 SET values plus seriesId again
      // for the WHERE.
      protected override fun createQuery(): String = "UPDATE `series` SET `seriesId` = ?,`name` = ?,`cover` = ?,`backdrop` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`rating` = ?,`lastModified` = ?,`categoryId` = ?,`categoryIds` = ?,`sortIndex` = ?,`syncStamp` = ? WHERE `seriesId` = ?"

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
  }

  /**
   * All episodes in the list are written in one write transaction. An episode that is already
   * stored is replaced by the new row. An empty list writes nothing.
   */
  public override suspend fun upsertEpisodes(rows: List<EpisodeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpisodeEntity.insert(_connection, rows)
  }

  /**
   * The interface's own body for replaceEpisodes runs inside a single transaction. Readers never
   * see the state between its steps. An exception from any step rolls back everything that body
   * wrote.
   */
  public override suspend fun replaceEpisodes(seriesId: Int, rows: List<EpisodeEntity>): Unit = performInTransactionSuspending(__db) {
    super@CatalogueDao_Impl.replaceEpisodes(seriesId, rows)
  }

  /**
   * The whole list is upserted in one transaction. If any row fails for a reason other than a key
   * conflict, the exception rolls back every row of the list. A key conflict turns into an UPDATE,
   * not a failure.
   */
  public override suspend fun upsertCategories(rows: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryEntity.upsert(_connection, rows)
  }

  /**
   * The whole channel list is upserted in one transaction, so it is kept or dropped as a whole.
   * Each row gets its new syncStamp here, before pruneChannels runs.
   */
  public override suspend fun upsertChannels(rows: List<ChannelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChannelEntity.upsert(_connection, rows)
  }

  /**
   * The whole movie list is upserted in one transaction. A row whose streamId already exists is
   * overwritten rather than duplicated.
   */
  public override suspend fun upsertMovies(rows: List<MovieEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMovieEntity.upsert(_connection, rows)
  }

  /**
   * The whole series list is upserted in one transaction. A row whose seriesId already exists is
   * overwritten rather than duplicated.
   */
  public override suspend fun upsertSeries(rows: List<SeriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSeriesEntity.upsert(_connection, rows)
  }

  public override fun categories(type: Int): Flow<List<CategoryEntity>> {
    // Rows with equal sortIndex are ordered by name, so the order is stable between emissions.
    val _sql: String = "SELECT * FROM categories WHERE type = ? ORDER BY sortIndex, name"
    // The flow reruns this query whenever the categories table is invalidated, for any type, and
    // emits a fresh list each time. Writes to other tables never trigger it. Passing false means
    // the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when reading a row throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        // Column positions are looked up by name once, before the row loop. A column missing from
        // SELECT * throws before any row is read, and changes in column order do not matter.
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
          // Integer columns are read as Long and narrowed to Int. A stored value outside the Int
          // range keeps only its low 32 bits, so 4294967297 becomes 1.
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
          _item = CategoryEntity(_tmpKey,_tmpId,_tmpType,_tmpName,_tmpParentId,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channelCount(): Int {
    // COUNT(*) always yields exactly one row, so an empty table gives 0 through the first branch.
    // toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would wrap.
    val _sql: String = "SELECT COUNT(*) FROM channels"
    // Reads pass true for read-only and false for no transaction. Writes elsewhere pass false and
    // true.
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

  public override suspend fun maxArchiveDays(): Int? {
    // MAX over an empty table still returns one row, holding NULL. That row becomes null here, not
    // 0, so callers must read null as "no channels at all".
    val _sql: String = "SELECT MAX(archiveDays) FROM channels"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun allChannels(): Flow<List<ChannelEntity>> {
    // No second sort key is given, so channels with equal sortIndex have no defined order between
    // them.
    val _sql: String = "SELECT * FROM channels ORDER BY sortIndex"
    // This reruns only when the channels table changes. Category edits alone do not emit a new
    // list.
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
          _item = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is a one-shot read of the same query as allChannels. It returns the current rows without
   * observing later changes.
   */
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
          _item = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channel(id: Int): ChannelEntity? {
    // streamId is the key the channel UPDATE matches on. Only the first row is read, and no match
    // gives null.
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
          _result = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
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
    // The same category id is bound to all five placeholders because each match form needs its own
    // copy. A row matches when categoryId equals the id, or when categoryIds, a comma-separated
    // list, holds the id as a whole entry. For id 7 the forms match "7", "7,12", "3,7,12" and
    // "3,7". They do not match "17", "70" or "3,71", because every LIKE pattern ties the id to a
    // comma or to an end of the string. The list must have no spaces around its commas: "3, 7" is
    // found only through the categoryId column.
    val _sql: String = "\n        SELECT * FROM channels\n         WHERE categoryId = ?\n            OR categoryIds = CAST(? AS TEXT)\n            OR categoryIds LIKE CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT)\n         ORDER BY sortIndex\n        "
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
          _item = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchChannels(q: String, limit: Int): List<ChannelEntity> {
    // q is spliced into the pattern, so `%` and `_` inside it still act as wildcards. An empty q
    // gives '%%' and matches every channel, capped only by limit. SQLite's LIKE ignores case only
    // for ASCII letters. A negative limit means no cap, and zero returns an empty list.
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
          _item = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun channelByEpgId(epgId: String): ChannelEntity? {
    // If several channels share an epgChannelId, LIMIT 1 with no ORDER BY returns one of them
    // without a defined choice. No match gives null.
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
          _result = ChannelEntity(_tmpStreamId,_tmpNum,_tmpName,_tmpIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpCategoryIds,_tmpAdded,_tmpArchiveDays,_tmpSortIndex,_tmpSyncStamp)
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
    // COUNT(*) returns one row even for an empty table, giving 0.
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
          _item = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpRating,_tmpAdded,_tmpCategoryId,_tmpCategoryIds,_tmpContainer,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun moviesInCategory(categoryId: Int): Flow<List<MovieEntity>> {
    // Movies use the same matching as channelsInCategory. A movie is found by its categoryId or by
    // a whole entry of the comma list in categoryIds. For id 7 that means "7", "7,12", "3,7,12" or
    // "3,7", but never "17" or "70". A flow built on this query reruns only when the movies table
    // changes.
    val _sql: String = "\n        SELECT * FROM movies\n         WHERE categoryId = ?\n            OR categoryIds = CAST(? AS TEXT)\n            OR categoryIds LIKE CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT)\n         ORDER BY sortIndex\n        "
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
          _item = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpRating,_tmpAdded,_tmpCategoryId,_tmpCategoryIds,_tmpContainer,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun newestMovies(limit: Int): Flow<List<MovieEntity>> {
    // Movies are newest first by `added`. Equal values have no defined order. A negative limit
    // returns every movie.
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
          _item = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpRating,_tmpAdded,_tmpCategoryId,_tmpCategoryIds,_tmpContainer,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first row is read. An unknown id gives null rather than throwing.
   */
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
          _result = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpRating,_tmpAdded,_tmpCategoryId,_tmpCategoryIds,_tmpContainer,_tmpSortIndex,_tmpSyncStamp)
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
    // q is spliced into the LIKE pattern, so `%` and `_` in it stay wildcards. An empty q matches
    // every movie up to limit. A negative limit removes the cap.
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
          _item = MovieEntity(_tmpStreamId,_tmpName,_tmpIcon,_tmpRating,_tmpAdded,_tmpCategoryId,_tmpCategoryIds,_tmpContainer,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun seriesCount(): Int {
    // COUNT(*) returns one row even for an empty table, giving 0.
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
          _item = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpRating,_tmpLastModified,_tmpCategoryId,_tmpCategoryIds,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun seriesInCategory(categoryId: Int): Flow<List<SeriesEntity>> {
    // Series use the same matching as channelsInCategory. A series is found by its categoryId or
    // by a whole entry of the comma list in categoryIds. For id 7 that means "7", "7,12", "3,7,12"
    // or "3,7", but never "17" or "70". Entries must not carry spaces.
    val _sql: String = "\n        SELECT * FROM series\n         WHERE categoryId = ?\n            OR categoryIds = CAST(? AS TEXT)\n            OR categoryIds LIKE CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT) || ',%'\n            OR categoryIds LIKE '%,' || CAST(? AS TEXT)\n         ORDER BY sortIndex\n        "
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
          _item = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpRating,_tmpLastModified,_tmpCategoryId,_tmpCategoryIds,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun newestSeries(limit: Int): Flow<List<SeriesEntity>> {
    // Series are newest first by lastModified, not by any added time. Equal values have no defined
    // order. A negative limit returns every series.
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
          _item = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpRating,_tmpLastModified,_tmpCategoryId,_tmpCategoryIds,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first row is read. An unknown id gives null.
   */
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
          _result = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpRating,_tmpLastModified,_tmpCategoryId,_tmpCategoryIds,_tmpSortIndex,_tmpSyncStamp)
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
    // q is spliced into the LIKE pattern, so `%` and `_` in it stay wildcards. An empty q matches
    // every series up to limit. A negative limit removes the cap.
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
          _item = SeriesEntity(_tmpSeriesId,_tmpName,_tmpCover,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpRating,_tmpLastModified,_tmpCategoryId,_tmpCategoryIds,_tmpSortIndex,_tmpSyncStamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun episodes(seriesId: Int): Flow<List<EpisodeEntity>> {
    // Episodes are ordered by season, then by episode number, within one series. The flow reruns
    // on any change to the episodes table, even one made for another series.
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
          _item = EpisodeEntity(_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpEpisodeNum,_tmpTitle,_tmpContainer,_tmpPlot,_tmpImage,_tmpDurationSecs,_tmpAdded)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun episodesNow(seriesId: Int): List<EpisodeEntity> {
    // This is a one-shot read with the same query and order as episodes. Nothing is observed
    // afterwards.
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
          _item = EpisodeEntity(_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpEpisodeNum,_tmpTitle,_tmpContainer,_tmpPlot,_tmpImage,_tmpDurationSecs,_tmpAdded)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun episodeCount(seriesId: Int): Int {
    // This counts episodes of one series only. A series id with no stored episodes gives 0, not
    // null.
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

  /**
   * This looks up by episodeId alone, across all series. Only the first row is read, and no match
   * gives null.
   */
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
          _result = EpisodeEntity(_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpEpisodeNum,_tmpTitle,_tmpContainer,_tmpPlot,_tmpImage,_tmpDurationSecs,_tmpAdded)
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
    // This deletes categories of this type whose syncStamp differs from the given stamp. Rows
    // written by the current sync carry that stamp and survive. Example: with stamp 42, rows
    // stamped 41 or 0 are removed, rows stamped 42 stay, and categories of every other type are
    // untouched. Call it only after the new rows have been upserted with this stamp, or every
    // category of the type is removed.
    val _sql: String = "DELETE FROM categories WHERE type = ? AND syncStamp <> ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, stamp)
        _stmt.step()
        // This reads the number of rows the DELETE just removed on this connection. It must come
        // straight after step(), before any other statement on the connection, or it reports that
        // statement's count instead.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneChannels(stamp: Long): Int {
    // This deletes every channel whose syncStamp differs from the given stamp. There is no type
    // filter, so every channel not rewritten with this stamp is removed. Example: with stamp 42,
    // all rows stamped 41 go. It returns the number of rows deleted.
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
    // This deletes every movie not stamped with this value. Upsert the current movies with the
    // stamp first, or the whole table empties. It returns the number of rows deleted.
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
    // This deletes every series not stamped with this value. Upsert the current series with the
    // stamp first, or the whole table empties. It returns the number of rows deleted.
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

  /**
   * This removes only this series' episodes, and other series keep theirs. The number removed is
   * not returned.
   */
  public override suspend fun deleteEpisodes(seriesId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM episodes WHERE seriesId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, seriesId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * This deletes categories of every type at once, unlike pruneCategories, which is limited to one
   * type.
   */
  public override suspend fun clearCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearChannels(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM channels"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearMovies(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM movies"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearSeries(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM series"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * This empties the episodes table for all series in one statement.
   */
  public override suspend fun clearEpisodes(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM episodes"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every field binds directly as text, an integer or a
     * real.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
