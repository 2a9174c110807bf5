/*
 * Holds one movie's detail state in a single StateFlow that the screen observes. load fills it in
 * two writes: a seed from the repository with loading set, then a merge of provider metadata that
 * clears loading. toggleFavorite and clearResume take the movie id from the current state, so they
 * rely on load having set it.
 */
package cc.bririren.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.repo.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Backs the movie Details screen. Shows cached info immediately, then fetches the
 * full plot/cast/backdrop from the provider in the background.
 */
class MovieDetailViewModel(
    private val content: ContentRepository,
    private val api: XtreamClient,
    private val prefs: Prefs,
) : ViewModel() {

    private val _state = MutableStateFlow(MovieDetailState())
    val state: StateFlow<MovieDetailState> = _state.asStateFlow()

    fun load(movieId: Int) {
        viewModelScope.launch {
            // Instant: seed from the local catalog row + favorite/resume state.
            val local = content.movie(movieId)
            // Replaces the whole state rather than copying, so fields from a previously shown
            // movie fall back to defaults; a missing local row gives an empty title and poster and
            // a rating of 0.0.
            _state.value = MovieDetailState(
                id = movieId,
                title = local?.name.orEmpty(),
                poster = local?.icon.orEmpty(),
                rating = local?.rating ?: 0.0,
                isFavorite = content.isFavorite(ContentType.MOVIE, movieId),
                positionMs = content.resume(ContentType.MOVIE, movieId)?.positionMs ?: 0L,
                loading = true,
            )

            // Network: enrich with full metadata.
            val acc = prefs.accountNow()
            // Without a login the seeded values stay and only the loading flag clears.
            if (!acc.isLoggedIn) { _state.value = _state.value.copy(loading = false); return@launch }
            // A failed request or a response without info yields null; the fields below then keep
            // their seeded values or become empty or zero, and loading still clears.
            val info = runCatching { api.vodInfo(acc.serverBase, acc.username, acc.password, movieId) }.getOrNull()?.info
            // run exposes the current fields, so bare title, poster and rating mean the seeded
            // values; e.g. a provider rating of 0.0 fails takeIf and a seeded 7.5 stays.
            _state.value = _state.value.run {
                copy(
                    loading = false,
                    title = info?.name?.ifBlank { null } ?: title,
                    // A blank cover falls back to the movie image; a missing cover keeps the current poster.
                    poster = info?.coverBig?.ifBlank { info?.movieImage }?.ifBlank { poster } ?: poster,
                    backdrop = info?.backdropPath?.firstOrNull().orEmpty(),
                    plot = info?.plot.orEmpty(),
                    genre = info?.genre.orEmpty(),
                    cast = info?.cast.orEmpty(),
                    director = info?.director.orEmpty(),
                    releaseDate = info?.releaseDate.orEmpty(),
                    durationSecs = info?.durationSecs ?: 0,
                    rating = info?.rating?.takeIf { it > 0 } ?: rating,
                )
            }
        }
    }

    fun toggleFavorite() {
        val id = _state.value.id
        // Does nothing unless the current state holds a positive movie id.
        if (id <= 0) return
        viewModelScope.launch {
            // Stores the status the repository returns rather than flipping the local flag, so the
            // screen shows what was saved.
            val now = content.toggleFavorite(ContentType.MOVIE, id)
            _state.value = _state.value.copy(isFavorite = now)
        }
    }

    /** Resets the saved playback position of the current movie. */
    fun clearResume() {
        // The id is captured before the coroutine starts, so the reset targets the movie shown at
        // call time.
        val id = _state.value.id
        viewModelScope.launch {
            content.saveResume(ContentType.MOVIE, id, 0L, 0L)
            // Runs only after the save completes.
            _state.value = _state.value.copy(positionMs = 0L)
        }
    }
}
