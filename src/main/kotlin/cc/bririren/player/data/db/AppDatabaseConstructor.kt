package cc.bririren.player.data.db

import androidx.room.RoomDatabaseConstructor

/**
 * Room's constructor for the database; it returns the generated [AppDatabase_Impl].
 */
object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    override fun initialize(): AppDatabase = AppDatabase_Impl()
}
