/*
 * Room table of episodes keyed by episodeId. Each row records its series, season and episode
 * number, plus title, container, plot, image, duration in seconds and added time.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "episodes",
    indices = [Index("seriesId"), Index(value = ["seriesId", "season", "episodeNum"])],
)
/**
 * The composite index on seriesId, season and episodeNum lets a series' episodes be fetched
 * already ordered by season, then episode.
 */
data class EpisodeEntity(
    @PrimaryKey val episodeId: Int,
    val seriesId: Int,
    val season: Int,
    val episodeNum: Int,
    val title: String,
    val container: String,
    val plot: String,
    val image: String,
    val durationSecs: Int,
    val added: Long,
)
