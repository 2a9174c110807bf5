/*
 * Serializable page of chat messages with a cursor; absent fields decode as an empty list and 0.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesPageDto(
    val messages: List<ChatMessageDto> = emptyList(),
    @Serializable(with = FlexLongSerializer::class)
    val cursor: Long = 0L,
)
