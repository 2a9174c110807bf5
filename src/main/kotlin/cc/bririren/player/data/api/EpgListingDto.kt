package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Single programme entry. Every field is optional and decoded through
 * the lenient Flex* serializers.
 */
@Serializable
data class EpgListingDto(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val title: String = "",
    @Serializable(with = FlexStringSerializer::class) val description: String = "",
    @Serializable(with = FlexStringSerializer::class) val lang: String = "",
    @SerialName("channel_id") @Serializable(with = FlexStringSerializer::class) val channelId: String = "",
    @SerialName("start_timestamp") @Serializable(with = FlexLongSerializer::class) val startTimestamp: Long = 0,
    @SerialName("stop_timestamp")  @Serializable(with = FlexLongSerializer::class) val stopTimestamp: Long = 0,
    @SerialName("has_archive")     @Serializable(with = FlexIntSerializer::class) val hasArchive: Int = 0,
)
