/*
 * Describes a chat mute with a reason, a permanent flag and an end time read from muted_until,
 * which is null when absent.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMuteDto(
    @Serializable(with = FlexStringSerializer::class)
    val reason: String = "",
    @SerialName("muted_until")
    val mutedUntil: Long? = null,
    @Serializable(with = FlexBoolSerializer::class)
    val permanent: Boolean = false,
)
