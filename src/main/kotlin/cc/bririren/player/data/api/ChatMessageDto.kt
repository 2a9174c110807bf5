package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one chat message decoded with kotlinx.serialization, where the snake_case JSON keys map to
 * camelCase properties through SerialName. Each property has a default, so a missing key decodes
 * to that value instead of failing: zero for numbers, an empty string, or "user" for role.
 */
@Serializable
data class ChatMessageDto(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("channel_key") @Serializable(with = FlexStringSerializer::class) val channelKey: String = "",
    @SerialName("line_id") @Serializable(with = FlexIntSerializer::class) val lineId: Int = 0,
    @SerialName("display_name") @Serializable(with = FlexStringSerializer::class) val displayName: String = "",
    @Serializable(with = FlexStringSerializer::class) val role: String = "user",
    @Serializable(with = FlexStringSerializer::class) val body: String = "",
    @SerialName("created_at") @Serializable(with = FlexLongSerializer::class) val createdAt: Long = 0,
)
