/*
 * Decodes a chat participant's display name and role from JSON; absent keys fall back to an empty
 * name and "user".
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatIdentityDto(
    @SerialName("display_name") @Serializable(with = FlexStringSerializer::class)
    val displayName: String = "",
    @Serializable(with = FlexStringSerializer::class)
    val role: String = "user",
)
