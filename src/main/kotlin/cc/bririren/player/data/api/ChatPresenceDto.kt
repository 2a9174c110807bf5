/*
 * Chat presence payload: a count decoded through FlexIntSerializer plus a user list, falling back
 * to zero and empty when the fields are missing.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ChatPresenceDto(
    @Serializable(with = FlexIntSerializer::class)
    val count: Int = 0,
    val users: List<ChatPresenceUserDto> = emptyList(),
)
