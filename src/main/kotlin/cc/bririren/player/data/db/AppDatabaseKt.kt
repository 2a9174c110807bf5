@file:JvmName("AppDatabaseKt")

package cc.bririren.player.data.db

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers

/** Shared builder configuration for the app database. */
fun RoomDatabase.Builder<AppDatabase>.buildShared(): AppDatabase =
    // On a schema change the database is dropped and rebuilt instead of migrated.
    fallbackToDestructiveMigration(true)
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
