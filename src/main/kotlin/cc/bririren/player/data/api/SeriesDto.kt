/*
 * Describes one series entry as a kotlinx.serialization data class: each property is decoded
 * through its own Flex serializer, and each has a default, so a key missing from the input gives
 * zero, an empty string or an empty list instead of failing decoding.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesDto(
    @Serializable(with = FlexIntSerializer::class) val num: Int = 0,
    @Serializable(with = FlexStringSerializer::class) val name: String = "",
    @SerialName("series_id") @Serializable(with = FlexIntSerializer::class) val seriesId: Int = 0,
    @Serializable(with = FlexStringSerializer::class) val cover: String = "",
    @Serializable(with = FlexStringSerializer::class) val plot: String = "",
    @Serializable(with = FlexStringSerializer::class) val cast: String = "",
    @Serializable(with = FlexStringSerializer::class) val director: String = "",
    @Serializable(with = FlexStringSerializer::class) val genre: String = "",
    @SerialName("releaseDate") @Serializable(with = FlexStringSerializer::class) val releaseDate: String = "",
    @SerialName("last_modified") @Serializable(with = FlexLongSerializer::class) val lastModified: Long = 0,
    @Serializable(with = FlexDoubleSerializer::class) val rating: Double = 0.0,
    @SerialName("backdrop_path") @Serializable(with = FlexStringListSerializer::class) val backdropPath: List<String> = emptyList(),
    @SerialName("episode_run_time") @Serializable(with = FlexStringSerializer::class) val episodeRunTime: String = "",
    @SerialName("category_id") @Serializable(with = FlexIntSerializer::class) val categoryId: Int = 0,
    @SerialName("category_ids") @Serializable(with = FlexIntListSerializer::class) val categoryIds: List<Int> = emptyList(),
)
