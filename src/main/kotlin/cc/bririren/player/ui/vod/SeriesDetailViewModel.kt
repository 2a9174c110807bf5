/*
 * Shows one series' details, favorite flag and per-season episodes through a single state flow.
 * load fills the id that toggleFavorite needs and the episode cache that selectSeason refilters
 * locally; changes to the stored episodes keep updating the seasons and the shown list.
 */
package cc.bririren.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.EpisodeEntity
import cc.bririren.player.data.repo.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SeriesDetailViewModel(private val content: ContentRepository) : ViewModel() {

    private val _state = MutableStateFlow(SeriesDetailState())
    val state: StateFlow<SeriesDetailState> = _state.asStateFlow()

    /**
     * Latest emitted episodes, so selectSeason can refilter without a repository call.
     */
    private var allEpisodes: List<EpisodeEntity> = emptyList()

    fun load(seriesId: Int) {
        viewModelScope.launch {
            val series = content.series(seriesId)
            val fav = content.isFavorite(ContentType.SERIES, seriesId)
            _state.value = SeriesDetailState(
                seriesId, series?.name.orEmpty(), series?.cover.orEmpty(),
                series?.backdrop.orEmpty(), series?.plot.orEmpty(), series?.genre.orEmpty(),
                series?.cast.orEmpty(), series?.director.orEmpty(), series?.releaseDate.orEmpty(),
                series?.rating ?: 0.0, fav, loaded = false
            )
            // Make sure the episodes are stored, then follow them as they change.
            content.ensureEpisodes(seriesId)
            // collect runs until viewModelScope is cancelled, so each stored change refreshes the
            // state.
            content.episodes(seriesId).collect { eps ->
                allEpisodes = eps
                val seasons = eps.map { it.season }.distinct().sorted()
                // Keeps the chosen season if still present, else the lowest, else 0; seasons 2,1,2
                // give [1,2], and a selected 3 becomes 1.
                val selected = _state.value.selectedSeason.takeIf { it in seasons }
                    ?: seasons.firstOrNull() ?: 0
                _state.value = _state.value.copy(
                    seasons = seasons,
                    selectedSeason = selected,
                    episodes = eps.filter { it.season == selected },
                    loaded = true
                )
            }
        }
    }

    fun selectSeason(season: Int) {
        // The season is not checked, so one with no episodes shows an empty list.
        _state.value = _state.value.copy(
            selectedSeason = season,
            episodes = allEpisodes.filter { it.season == season }
        )
    }

    fun toggleFavorite() {
        val id = _state.value.id
        // Non-positive ids are skipped, so nothing is written before a real id is loaded.
        if (id <= 0) return
        viewModelScope.launch {
            _state.value = _state.value.copy(isFavorite = content.toggleFavorite(ContentType.SERIES, id))
        }
    }
}
