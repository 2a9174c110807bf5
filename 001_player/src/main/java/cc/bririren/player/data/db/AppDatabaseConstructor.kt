package cc.bririren.player.data.db

import androidx.room.RoomDatabaseConstructor

/**
 * Room generates the actual object for each platform, so the missing-actual warning is suppressed.
 */
@Suppress("KotlinNoActualForExpect")
expect object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    override fun initialize(): AppDatabase
}
