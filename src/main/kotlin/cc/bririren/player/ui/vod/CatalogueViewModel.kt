/*
 * Builds the browsing state for one catalogue, movies or series, chosen by the type passed in.
 * Repository flows for titles, categories and favourite keys become StateFlows that stay live
 * while collected and for five seconds after. The categories and items flows both combine these
 * with the selected category. An init collector picks a first category once categories arrive, so
 * items stay empty until then. UI input comes only through selectCategory and toggleFavorite;
 * favourite changes flow back through the repository's key flow.
 */
package cc.bririren.player.ui.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.MovieEntity
import cc.bririren.player.data.db.SeriesEntity
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.cat_favorites
import cc.bririren.player.resources.cat_recently_added
import cc.bririren.player.ui.live.CategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CatalogueViewModel(private val content: ContentRepository, private val type: Int) : ViewModel() {

    private val _selectedCategory = MutableStateFlow(CategoryItem.UNSET)
    val selectedCategory: StateFlow<Int> = _selectedCategory.asStateFlow()

    // Favourite keys have the form "type:id"; only ids of this catalogue's type are kept.
    private val favoriteIds = content.favoriteKeys().map { keys ->
        keys.mapNotNull { key ->
            val parts = key.split(':')
            // A missing or non-numeric type part becomes 0, while an unreadable id drops the key:
            // "1:42" yields 42 when type is 1, and "1:abc" yields nothing.
            val t = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val id = parts.getOrNull(1)?.toIntOrNull() ?: return@mapNotNull null
            if (t == type) id else null
        }.toSet()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptySet())

    /**
     * For a series catalogue this holds one empty list, so the combines below still get a value
     * from every source and can emit.
     */
    private val movies: StateFlow<List<MovieEntity>> =
        (if (type == ContentType.MOVIE) content.allMovies() else emptyFlowOf())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * For a movie catalogue this holds one empty list, for the same reason as movies.
     */
    private val series: StateFlow<List<SeriesEntity>> =
        (if (type == ContentType.SERIES) content.allSeries() else emptyFlowOfSeries())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Category id -2 stands for favourites, -3 for recently added.
    val categories: StateFlow<List<CategoryItem>> = combine(
        if (type == ContentType.MOVIE) content.movieCategories() else content.seriesCategories(),
        movies, series, favoriteIds,
    ) { cats, mv, sr, favs ->
        buildList {
            // The favourites entry is always listed, even with a count of zero.
            add(CategoryItem(CategoryItem.FAVORITES, null, Res.string.cat_favorites, favs.size))
            val total = if (type == ContentType.MOVIE) mv.size else sr.size
            // The count is capped like the item list: with 450 titles the entry shows 300.
            if (total > 0) add(CategoryItem(CategoryItem.RECENT, null, Res.string.cat_recently_added, minOf(total, RECENT_LIMIT)))
            cats.forEach { add(CategoryItem(it.id, it.name)) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val items: StateFlow<List<CatalogueItem>> = combine(
        _selectedCategory, movies, series, favoriteIds,
    ) { selected, mv, sr, favs ->
        if (type == ContentType.MOVIE) {
            // A title matches a real category by its primary categoryId or by the comma-separated
            // categoryIds, so "3,7,12" matches selection 7. The recent view sorts movies by added,
            // newest first, keeping at most RECENT_LIMIT.
            mv.filter {
                when {
                    selected == CategoryItem.RECENT -> true
                    selected == CategoryItem.FAVORITES -> it.streamId in favs
                    // No selection yields an empty list rather than every title.
                    selected == CategoryItem.UNSET -> false
                    else -> it.categoryId == selected || it.categoryIds.hasId(selected)
                }
            }
                .let { if (selected == CategoryItem.RECENT) it.sortedByDescending { m -> m.added }.take(RECENT_LIMIT) else it }
                .map { CatalogueItem(it.streamId, it.name, it.icon, it.rating) }
        } else {
            // Series follow the same rules, but recent order uses lastModified instead of added.
            sr.filter {
                when {
                    selected == CategoryItem.RECENT -> true
                    selected == CategoryItem.FAVORITES -> it.seriesId in favs
                    selected == CategoryItem.UNSET -> false
                    else -> it.categoryId == selected || it.categoryIds.hasId(selected)
                }
            }
                .let { if (selected == CategoryItem.RECENT) it.sortedByDescending { s -> s.lastModified }.take(RECENT_LIMIT) else it }
                .map { CatalogueItem(it.seriesId, it.name, it.cover, it.rating, it.genre) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        // Select the first real category once categories are known and nothing is selected yet.
        viewModelScope.launch {
            // This collector runs for the view model's whole life, so categories and its sources
            // stay subscribed. Only ids above zero are picked, and a selection once made is never
            // replaced by later emissions.
            categories.collect { cats ->
                if (_selectedCategory.value == CategoryItem.UNSET) cats.firstOrNull { it.id > 0 }?.let { _selectedCategory.value = it.id }
            }
        }
    }

    fun selectCategory(id: Int) { _selectedCategory.value = id }

    /**
     * The change runs asynchronously, and the new state reaches items and counts only through
     * favoriteKeys.
     */
    fun toggleFavorite(id: Int) { viewModelScope.launch { content.toggleFavorite(type, id) } }

    // Checks whether a comma-separated id list contains the given id.
    private fun String.hasId(id: Int) = splitToSequence(',').any { it.toIntOrNull() == id }

    private fun emptyFlowOf(): Flow<List<MovieEntity>> = flowOf(emptyList())

    private fun emptyFlowOfSeries(): Flow<List<SeriesEntity>> = flowOf(emptyList())

    private companion object {
        // Caps both the recent entry's count and the number of recent items listed.
        const val RECENT_LIMIT = 300
    }
}
