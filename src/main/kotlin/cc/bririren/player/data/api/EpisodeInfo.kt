package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `info` object of a series episode. */
@Serializable
data class EpisodeInfo(
    @Serializable(with = FlexStringSerializer::class) val plot: String = "",
    @Serializable(with = FlexStringSerializer::class) val overview: String = "",
    @SerialName("movie_image") @Serializable(with = FlexStringSerializer::class)
    val movieImage: String = "",
    @SerialName("duration_secs") @Serializable(with = FlexIntSerializer::class)
    val durationSecs: Int = 0,
)
