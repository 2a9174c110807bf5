package cc.bririren.player.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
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
public class EpgDao_Impl(
  __db: RoomDatabase,
) : EpgDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEpgEntity: EntityInsertAdapter<EpgEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEpgEntity = object : EntityInsertAdapter<EpgEntity>() {
      // nullif turns a rowId of 0 into NULL, so SQLite assigns the next id.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `epg` (`rowId`,`channelId`,`title`,`description`,`start`,`endsAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EpgEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindText(2, entity.channelId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.description)
        statement.bindLong(5, entity.start)
        statement.bindLong(6, entity.endsAt)
      }
    }
  }

  public override suspend fun insert(rows: List<EpgEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpgEntity.insert(_connection, rows)
  }

  public override suspend fun replaceChannel(channelId: String, rows: List<EpgEntity>): Unit = performInTransactionSuspending(__db) {
    super@EpgDao_Impl.replaceChannel(channelId, rows)
  }

  public override suspend fun replaceAll(rows: List<EpgEntity>): Unit = performInTransactionSuspending(__db) {
    super@EpgDao_Impl.replaceAll(rows)
  }

  public override fun window(channelId: String, from: Long, to: Long): Flow<List<EpgEntity>> {
    val _sql: String = "\n        SELECT * FROM epg\n         WHERE channelId = ? AND endsAt > ? AND start < ?\n         ORDER BY start\n        "
    return createFlow(__db, false, arrayOf("epg")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, channelId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, from)
        _argIndex = 3
        _stmt.bindLong(_argIndex, to)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _result: MutableList<EpgEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpgEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEndsAt: Long
          _tmpEndsAt = _stmt.getLong(_columnIndexOfEndsAt)
          _item = EpgEntity(_tmpRowId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpStart,_tmpEndsAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun windowNow(channelId: String, from: Long, to: Long): List<EpgEntity> {
    val _sql: String = "\n        SELECT * FROM epg\n         WHERE channelId = ? AND endsAt > ? AND start < ?\n         ORDER BY start\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, channelId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, from)
        _argIndex = 3
        _stmt.bindLong(_argIndex, to)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _result: MutableList<EpgEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpgEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEndsAt: Long
          _tmpEndsAt = _stmt.getLong(_columnIndexOfEndsAt)
          _item = EpgEntity(_tmpRowId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpStart,_tmpEndsAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun windowForChannels(channelIds: List<String>, from: Long, to: Long): List<EpgEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        SELECT * FROM epg\n         WHERE channelId IN (")
    val _inputSize: Int = channelIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND endsAt > ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND start < ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n         ORDER BY channelId, start\n        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in channelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, from)
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex, to)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _result: MutableList<EpgEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EpgEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEndsAt: Long
          _tmpEndsAt = _stmt.getLong(_columnIndexOfEndsAt)
          _item_1 = EpgEntity(_tmpRowId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpStart,_tmpEndsAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nowPlaying(channelId: String, at: Long): EpgEntity? {
    // :at appears twice in the query, so it is bound to two placeholders.
    val _sql: String = "\n        SELECT * FROM epg\n         WHERE channelId = ? AND start <= ? AND endsAt > ?\n         LIMIT 1\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, channelId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, at)
        _argIndex = 3
        _stmt.bindLong(_argIndex, at)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _result: EpgEntity?
        if (_stmt.step()) {
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEndsAt: Long
          _tmpEndsAt = _stmt.getLong(_columnIndexOfEndsAt)
          _result = EpgEntity(_tmpRowId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpStart,_tmpEndsAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nowPlayingFor(channelIds: List<String>, at: Long): Flow<List<EpgEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM epg WHERE channelId IN (")
    val _inputSize: Int = channelIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND start <= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND endsAt > ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("epg")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in channelIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, at)
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex, at)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEndsAt: Int = getColumnIndexOrThrow(_stmt, "endsAt")
        val _result: MutableList<EpgEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EpgEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpChannelId: String
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStart: Long
          _tmpStart = _stmt.getLong(_columnIndexOfStart)
          val _tmpEndsAt: Long
          _tmpEndsAt = _stmt.getLong(_columnIndexOfEndsAt)
          _item_1 = EpgEntity(_tmpRowId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpStart,_tmpEndsAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun count(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM epg"
    return createFlow(__db, false, arrayOf("epg")) { _connection ->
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

  public override suspend fun deleteChannel(channelId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM epg WHERE channelId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, channelId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun pruneOlderThan(before: Long): Int {
    val _sql: String = "DELETE FROM epg WHERE endsAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, before)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM epg"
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
