/*
 * Deserializes a VOD info reply; if the info or movie_data key is absent, its default object is
 * used instead.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VodInfoResponse(
    val info: VodInfo = VodInfo(),
    @SerialName("movie_data") val movieData: VodMovieData = VodMovieData(),
)
