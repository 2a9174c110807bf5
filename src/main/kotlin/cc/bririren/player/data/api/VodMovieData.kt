/*
 * Holds a movie's stream id, name and container extension, each read through the Flex serializers,
 * with absent keys falling back to 0, an empty name and mp4.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodMovieData(
    @SerialName("stream_id") @Serializable(FlexIntSerializer::class) val streamId: Int = 0,
    @Serializable(FlexStringSerializer::class) val name: String = "",
    @SerialName("container_extension") @Serializable(FlexStringSerializer::class) val containerExtension: String = "mp4",
)
