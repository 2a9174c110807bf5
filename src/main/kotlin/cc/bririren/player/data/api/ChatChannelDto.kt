package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One chat channel. */
@Serializable
data class ChatChannelDto(
    @SerialName("channel_key") @Serializable(with = FlexStringSerializer::class) val channelKey: String = "",
    val title: String? = null,
    @Serializable(with = FlexBoolSerializer::class) val locked: Boolean = false,
    @SerialName("slow_mode") @Serializable(with = FlexIntSerializer::class) val slowMode: Int = 0,
    @Serializable(with = FlexLongSerializer::class) val cursor: Long = 0,
    val presence: ChatPresenceDto = ChatPresenceDto(),
)
