/*
 * Holds one chat presence user decoded from JSON; custom serializers read both snake_case keys,
 * and absent keys decode to 0 or empty.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatPresenceUserDto(
    @SerialName("line_id") @Serializable(with = FlexIntSerializer::class) val lineId: Int = 0,
    @SerialName("display_name") @Serializable(with = FlexStringSerializer::class) val displayName: String = "",
)
