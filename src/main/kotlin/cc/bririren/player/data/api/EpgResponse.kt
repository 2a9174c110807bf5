package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of `get_short_epg` and `get_simple_data_table`: the programme list under `epg_listings`. */
@Serializable
data class EpgResponse(
    @SerialName("epg_listings") val listings: List<EpgListingDto> = emptyList(),
)
