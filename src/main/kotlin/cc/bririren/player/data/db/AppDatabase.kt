/*
 * Declares the Room database over nine entity tables at schema version 1, exposes three DAOs, and
 * is instantiated through AppDatabaseConstructor.
 */
package cc.bririren.player.data.db

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Raising version without a migration makes buildShared drop and rebuild every table, losing
 * favourites, recents and resume positions.
 */
@Database(
    entities = [
        CategoryEntity::class,
        ChannelEntity::class,
        MovieEntity::class,
        SeriesEntity::class,
        EpisodeEntity::class,
        EpgEntity::class,
        FavoriteEntity::class,
        RecentEntity::class,
        ResumeEntity::class,
    ],
    version = 1,
    exportSchema = true,
)
@ConstructedBy(AppDatabaseConstructor::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun catalogue(): CatalogueDao
    abstract fun epg(): EpgDao
    abstract fun userData(): UserDataDao

    companion object {
        const val NAME = "snw_player.db"
    }
}
