/*
 * Holds one episode record for kotlinx.serialization, mapping snake_case keys via SerialName and
 * decoding each scalar field through a Flex serializer.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent key decodes to zero, an empty title, "mp4" or a
 * default EpisodeInfo rather than failing.
 */
@Serializable
data class EpisodeDto(
    @Serializable(with = FlexIntSerializer::class)
    val id: Int = 0,
    @SerialName("episode_num")
    @Serializable(with = FlexIntSerializer::class)
    val episodeNum: Int = 0,
    @Serializable(with = FlexStringSerializer::class)
    val title: String = "",
    @SerialName("container_extension")
    @Serializable(with = FlexStringSerializer::class)
    val containerExtension: String = "mp4",
    @Serializable(with = FlexIntSerializer::class)
    val season: Int = 0,
    @Serializable(with = FlexLongSerializer::class)
    val added: Long = 0,
    val info: EpisodeInfo = EpisodeInfo()
)
