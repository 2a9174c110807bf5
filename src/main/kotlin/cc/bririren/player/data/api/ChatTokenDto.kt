/*
 * Holds a decoded chat token response; snake_case keys map to properties through custom
 * serializers.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so absent keys decode to empty, zero, null or false.
 */
@Serializable
data class ChatTokenDto(
    val token: String = "",
    @SerialName("expires_at") @Serializable(with = FlexLongSerializer::class) val expiresAt: Long = 0L,
    @SerialName("line_id") @Serializable(with = FlexIntSerializer::class) val lineId: Int = 0,
    val identity: ChatIdentityDto? = null,
    @SerialName("name_required") @Serializable(with = FlexBoolSerializer::class) val nameRequired: Boolean = false,
)
