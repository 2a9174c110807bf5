package cc.bririren.player.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.cat_favorites
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LiveViewModel(
    private val content: ContentRepository,
    private val epg: EpgRepository,
) : ViewModel() {

    private val _selectedCategory = MutableStateFlow(0)
    val selectedCategory: StateFlow<Int> = _selectedCategory

    private val allChannels = content.allChannels()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Favorite keys look like "type:id"; live channels are type 1.
    val favoriteIds: StateFlow<Set<Int>> = content.favoriteKeys()
        .map { keys ->
            keys.mapNotNull { k ->
                val (type, id) = k.split(':').let { (it.getOrNull(0)?.toIntOrNull() ?: 0) to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
                // Malformed parts parse to 0 and are dropped: "1:42" gives 42, while "2:42" and
                // "1:x" give nothing.
                id.takeIf { type == 1 && it > 0 }
            }.toSet()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    val categories: StateFlow<List<CategoryItem>> = combine(
        content.liveCategories(), allChannels, favoriteIds
    ) { cats, channels, favs ->
        buildList {
            // Counts every live favorite id, including ids with no matching channel.
            add(CategoryItem(id = -2, resource = Res.string.cat_favorites, count = favs.size))
            cats.forEach { c -> add(CategoryItem(id = c.id, name = c.name, count = channels.count { ch -> ch.inCategory(c.id) })) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // -2 is the favorites pseudo-category, 0 means nothing selected yet.
    val channels: StateFlow<List<ChannelEntity>> = combine(
        _selectedCategory, allChannels, favoriteIds
    ) { sel, all, favs ->
        when (sel) {
            -2 -> all.filter { it.streamId in favs }
            0 -> emptyList()
            else -> all.filter { it.inCategory(sel) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val nowPlaying: StateFlow<Map<String, EpgEntity>> = channels
        .transformLatest { list ->
            val ids = list.mapNotNull { it.epgChannelId.takeIf(String::isNotBlank) }.distinct()
            emitAll(flow<Map<String, EpgEntity>> {
                while (true) {
                    val now = System.currentTimeMillis()
                    // The window from now to now + 1 ms selects programmes airing at this instant;
                    // only the first entry per EPG id is kept, and channels without one are absent
                    // from the map.
                    emit(if (ids.isEmpty()) emptyMap() else epg.gridFor(ids, now, now + 1).mapValues { bucket -> bucket.value.first() })
                    delay(NOW_PLAYING_TICK_MS)
                }
            })
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    init {
        viewModelScope.launch {
            // Picks the first real category (id > 0, skipping favorites at -2) only while nothing
            // is selected, so a user's choice is never overwritten; this collector also keeps the
            // upstream flows active for the ViewModel's lifetime.
            categories.collect { cats ->
                if (_selectedCategory.value == 0) cats.firstOrNull { it.id > 0 }?.let { _selectedCategory.value = it.id }
            }
        }
    }

    fun selectCategory(id: Int) { _selectedCategory.value = id }
    /**
     * Type 1 matches the live type parsed into favoriteIds.
     */
    fun toggleFavorite(channel: ChannelEntity) { viewModelScope.launch { content.toggleFavorite(1, channel.streamId) } }

    private companion object {
        /** Interval between "now playing" refreshes. */
        const val NOW_PLAYING_TICK_MS = 30_000L
    }
}
