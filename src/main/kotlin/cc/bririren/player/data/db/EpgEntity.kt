/*
 * Defines the Room table of guide programmes, with indexes for the per-channel and time-window
 * lookups that EpgDao runs.
 */
package cc.bririren.player.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A programme in a channel's EPG. */
@Entity(
    tableName = "epg",
    indices = [Index(value = ["channelId", "start"]), Index("start"), Index("endsAt")],
)
/**
 * Leaving rowId at 0 lets Room assign the key on insert; EpgDao treats start and endsAt as a
 * half-open airing interval.
 */
data class EpgEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val channelId: String,
    val title: String,
    val description: String,
    val start: Long,
    val endsAt: Long,
)
