/*
 * Holds a series' detail info and its episode lists keyed by string.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.Serializable

/**
 * Defaults fill in either field when the decoded input omits it.
 */
@Serializable
data class SeriesInfoResponse(
    val info: SeriesDetailInfo = SeriesDetailInfo(),
    val episodes: Map<String, List<EpisodeDto>> = emptyMap()
)
