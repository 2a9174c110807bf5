/*
 * Describes a series detail record decoded with kotlinx.serialization, where every property is
 * read through a custom Flex serializer instead of the default one.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesDetailInfo(
    @Serializable(with = FlexStringSerializer::class) val name: String = "",
    @Serializable(with = FlexStringSerializer::class) val cover: String = "",
    @Serializable(with = FlexStringSerializer::class) val plot: String = "",
    @Serializable(with = FlexStringSerializer::class) val cast: String = "",
    @Serializable(with = FlexStringSerializer::class) val director: String = "",
    @Serializable(with = FlexStringSerializer::class) val genre: String = "",
    @SerialName("releaseDate")
    @Serializable(with = FlexStringSerializer::class) val releaseDate: String = "",
    @Serializable(with = FlexDoubleSerializer::class) val rating: Double = 0.0,
    @SerialName("backdrop_path")
    @Serializable(with = FlexStringListSerializer::class) val backdropPath: List<String> = emptyList(),
    @SerialName("episode_run_time")
    @Serializable(with = FlexStringSerializer::class) val episodeRunTime: String = ""
)
