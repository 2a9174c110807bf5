package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Rich movie detail. All fields coerced. */
@Serializable
data class VodInfo(
    @Serializable(with = FlexStringSerializer::class) val name: String = "",
    @SerialName("cover_big") @Serializable(with = FlexStringSerializer::class)
    val coverBig: String = "",
    @SerialName("movie_image") @Serializable(with = FlexStringSerializer::class)
    val movieImage: String = "",
    @SerialName("release_date") @Serializable(with = FlexStringSerializer::class)
    val releaseDate: String = "",
    @SerialName("episode_run_time") @Serializable(with = FlexStringSerializer::class)
    val episodeRunTime: String = "",
    @SerialName("youtube_trailer") @Serializable(with = FlexStringSerializer::class)
    val youtubeTrailer: String = "",
    @Serializable(with = FlexStringSerializer::class) val director: String = "",
    @Serializable(with = FlexStringSerializer::class) val cast: String = "",
    @Serializable(with = FlexStringSerializer::class) val plot: String = "",
    @Serializable(with = FlexStringSerializer::class) val genre: String = "",
    @Serializable(with = FlexStringSerializer::class) val country: String = "",
    @SerialName("duration_secs") @Serializable(with = FlexIntSerializer::class)
    val durationSecs: Int = 0,
    @Serializable(with = FlexStringSerializer::class) val duration: String = "",
    @Serializable(with = FlexDoubleSerializer::class) val rating: Double = 0.0,
    @SerialName("backdrop_path") @Serializable(with = FlexStringListSerializer::class)
    val backdropPath: List<String> = emptyList(),
)
