/*
 * Describes one live stream entry decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys onto camelCase properties and routing every property through a custom Flex serializer.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to 0, an empty string or an empty list
 * rather than failing; categoryId and categoryIds are decoded independently, with nothing here
 * keeping them consistent.
 */
@Serializable
data class LiveStreamDto(
    @Serializable(with = FlexIntSerializer::class)
    val num: Int = 0,
    @Serializable(with = FlexStringSerializer::class)
    val name: String = "",
    @SerialName("stream_id")
    @Serializable(with = FlexIntSerializer::class)
    val streamId: Int = 0,
    @SerialName("stream_icon")
    @Serializable(with = FlexStringSerializer::class)
    val streamIcon: String = "",
    @SerialName("epg_channel_id")
    @Serializable(with = FlexStringSerializer::class)
    val epgChannelId: String = "",
    @Serializable(with = FlexLongSerializer::class)
    val added: Long = 0,
    @SerialName("tv_archive")
    @Serializable(with = FlexIntSerializer::class)
    val tvArchive: Int = 0,
    @SerialName("tv_archive_duration")
    @Serializable(with = FlexIntSerializer::class)
    val tvArchiveDuration: Int = 0,
    @SerialName("category_id")
    @Serializable(with = FlexIntSerializer::class)
    val categoryId: Int = 0,
    @SerialName("category_ids")
    @Serializable(with = FlexIntListSerializer::class)
    val categoryIds: List<Int> = emptyList(),
    @SerialName("direct_source")
    @Serializable(with = FlexStringSerializer::class)
    val directSource: String = ""
)
