package cc.bririren.player.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDataDao_Impl(
  __db: RoomDatabase,
) : UserDataDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfFavoriteEntity: EntityUpsertAdapter<FavoriteEntity>

  private val __upsertAdapterOfRecentEntity: EntityUpsertAdapter<RecentEntity>

  private val __upsertAdapterOfResumeEntity: EntityUpsertAdapter<ResumeEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfFavoriteEntity = EntityUpsertAdapter<FavoriteEntity>(object :
        EntityInsertAdapter<FavoriteEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `favorites` (`key`,`type`,`itemId`,`sortIndex`,`addedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.itemId.toLong())
        statement.bindLong(4, entity.sortIndex.toLong())
        statement.bindLong(5, entity.addedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
      protected override fun createQuery(): String = "UPDATE `favorites` SET `key` = ?,`type` = ?,`itemId` = ?,`sortIndex` = ?,`addedAt` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.itemId.toLong())
        statement.bindLong(4, entity.sortIndex.toLong())
        statement.bindLong(5, entity.addedAt)
        statement.bindText(6, entity.key)
      }
    })
    this.__upsertAdapterOfRecentEntity = EntityUpsertAdapter<RecentEntity>(object :
        EntityInsertAdapter<RecentEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `recents` (`key`,`type`,`itemId`,`watchedAt`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.itemId.toLong())
        statement.bindLong(4, entity.watchedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<RecentEntity>() {
      protected override fun createQuery(): String = "UPDATE `recents` SET `key` = ?,`type` = ?,`itemId` = ?,`watchedAt` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecentEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.itemId.toLong())
        statement.bindLong(4, entity.watchedAt)
        statement.bindText(5, entity.key)
      }
    })
    this.__upsertAdapterOfResumeEntity = EntityUpsertAdapter<ResumeEntity>(object :
        EntityInsertAdapter<ResumeEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `resume` (`key`,`positionMs`,`durationMs`,`updatedAt`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ResumeEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.positionMs)
        statement.bindLong(3, entity.durationMs)
        statement.bindLong(4, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<ResumeEntity>() {
      protected override fun createQuery(): String = "UPDATE `resume` SET `key` = ?,`positionMs` = ?,`durationMs` = ?,`updatedAt` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ResumeEntity) {
        statement.bindText(1, entity.key)
        statement.bindLong(2, entity.positionMs)
        statement.bindLong(3, entity.durationMs)
        statement.bindLong(4, entity.updatedAt)
        statement.bindText(5, entity.key)
      }
    })
  }

  public override suspend fun addFavorite(row: FavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfFavoriteEntity.upsert(_connection, row)
  }

  public override suspend fun markRecent(row: RecentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRecentEntity.upsert(_connection, row)
  }

  public override suspend fun saveResume(row: ResumeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfResumeEntity.upsert(_connection, row)
  }

  public override fun favorites(type: Int): Flow<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorites WHERE type = ? ORDER BY sortIndex, addedAt"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSortIndex: Int = getColumnIndexOrThrow(_stmt, "sortIndex")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _result: MutableList<FavoriteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpSortIndex: Int
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          _item = FavoriteEntity(_tmpKey,_tmpType,_tmpItemId,_tmpSortIndex,_tmpAddedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun favoriteKeys(): Flow<List<String>> {
    val _sql: String = "SELECT key FROM favorites"
    return createFlow(__db, false, arrayOf("favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isFavorite(key: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM favorites WHERE key = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nextFavoriteIndex(): Int {
    val _sql: String = "SELECT COALESCE(MAX(sortIndex), 0) + 1 FROM favorites"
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

  public override fun recents(type: Int, limit: Int): Flow<List<RecentEntity>> {
    val _sql: String = "SELECT * FROM recents WHERE type = ? ORDER BY watchedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("recents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfWatchedAt: Int = getColumnIndexOrThrow(_stmt, "watchedAt")
        val _result: MutableList<RecentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpItemId: Int
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId).toInt()
          val _tmpWatchedAt: Long
          _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt)
          _item = RecentEntity(_tmpKey,_tmpType,_tmpItemId,_tmpWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resume(key: String): ResumeEntity? {
    val _sql: String = "SELECT * FROM resume WHERE key = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: ResumeEntity?
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = ResumeEntity(_tmpKey,_tmpPositionMs,_tmpDurationMs,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun resumeFor(keys: List<String>): Flow<List<ResumeEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM resume WHERE key IN (")
    val _inputSize: Int = keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("resume")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in keys) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ResumeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ResumeEntity
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item_1 = ResumeEntity(_tmpKey,_tmpPositionMs,_tmpDurationMs,_tmpUpdatedAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeFavorite(key: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM favorites WHERE key = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun trimRecents(keep: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recents WHERE key NOT IN (SELECT key FROM recents ORDER BY watchedAt DESC LIMIT ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, keep.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearResume(key: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM resume WHERE key = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearFavorites(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM favorites"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearRecents(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recents"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearAllResume(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM resume"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
