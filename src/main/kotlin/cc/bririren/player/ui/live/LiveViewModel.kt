/*
 * Turns the repository's live channels, categories and favorite keys into screen state for a
 * live-TV list. Categories put Favorites and All Channels ahead of the stored ones, and each
 * carries a channel count. The selected category id filters the shared channel list. The filtered
 * list drives a now-playing map, which is refetched on a timer. An init collector and
 * revealChannel both write the selected id, so the selection stays on a listed category or moves
 * to one holding a requested channel.
 */
package cc.bririren.player.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.cat_favorites
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveViewModel(private val content: ContentRepository, private val epg: EpgRepository) : ViewModel() {

    // 0 = All, -2 = Favorites (synthetic categories)
    private val _selectedCategory = MutableStateFlow(0)
    val selectedCategory: StateFlow<Int> = _selectedCategory

    /**
     * Shared by categories and channels, so the channel query is collected once;
     * WhileSubscribed(5_000) keeps it alive through short gaps with no subscribers.
     */
    private val allChannels = content.allChannels()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Favorite keys look like "type:id"; live channels are type 1.
    val favoriteIds: StateFlow<Set<Int>> = content.favoriteKeys()
        .map { keys ->
            keys.mapNotNull { k ->
                val (type, id) = k.split(':').let { (it.getOrNull(0)?.toIntOrNull() ?: 0) to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
                // Missing or non-numeric parts become 0, so "1:" or "abc" yields id 0 and is
                // dropped by the it > 0 check.
                id.takeIf { type == ContentType.LIVE && it > 0 }
            }.toSet()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    // Synthetic categories first, then real ones
    val categories: StateFlow<List<CategoryItem>> = combine(
        content.liveCategories(),   // Flow<List<CategoryEntity>> — DB-filtered
        allChannels,
        favoriteIds,
    ) { raw, channels, favs ->
        val favChannels = channels.filter { it.streamId in favs }
        // The Favorites count only includes favorites that are present in allChannels, so keys for
        // channels that are not loaded are not counted.
        val synthetic = buildList {
            add(CategoryItem(CategoryItem.FAVORITES, nameRes = Res.string.cat_favorites, count = favChannels.size, isSynthetic = true))
            add(CategoryItem(0,  "All Channels", count = channels.size, isSynthetic = true))
        }
        // Each category scans every channel, so the cost grows with channels times categories.
        val real = raw.map { e ->
            CategoryItem(e.id, e.name, count = channels.count { it.inCategory(e.id) })
        }
        synthetic + real
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val channels: StateFlow<List<ChannelEntity>> = combine(
        _selectedCategory, allChannels, favoriteIds,
    ) { id, all, favs ->
        when (id) {
            // Ids that match no branch fall to else and filter by inCategory, so an unknown id
            // gives an empty list rather than an error.
            CategoryItem.FAVORITES -> all.filter { it.streamId in favs }
            -1   -> all.take(0)
            0    -> all
            else -> all.filter { it.inCategory(id) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Re-reads the "now playing" programme per visible channel whenever the list
    // changes, and again on every tick while it stays the same.
    @OptIn(ExperimentalCoroutinesApi::class)
    val nowPlaying: StateFlow<Map<String, EpgEntity>> =
        channels
            .flatMapLatest { list ->
                val keys = list.mapNotNull { it.epgChannelId.takeIf(String::isNotBlank) }.distinct()
                // Each key is the channel's EPG id; channels without one are absent from the map.
                flow {
                    // With no EPG ids the flow emits once and ends, so there is no polling.
                    if (keys.isEmpty()) { emit(emptyMap()); return@flow }
                    while (true) {
                        // flatMapLatest cancels this loop, even mid-delay, when the channel list
                        // changes.
                        emit(epg.getCurrent(keys))
                        delay(NOW_PLAYING_TICK_MS)
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    private companion object {
        /** How often the now-playing entries are refreshed. */
        const val NOW_PLAYING_TICK_MS = 30_000L
    }

    // Fall back to All Channels when the selected category is no longer listed
    init {
        viewModelScope.launch {
            // This collector runs for the ViewModel's lifetime, which keeps categories and its
            // upstreams subscribed. The initial emptyList also matches nothing, so a selection
            // made before categories load is reset to 0.
            categories.collect { cats ->
                if (_selectedCategory.value !in cats.map { it.id }) {
                    _selectedCategory.value = 0
                }
            }
        }
    }

    fun selectCategory(id: Int) { _selectedCategory.value = id }

    /**
     * If the given channel is not listed under the selected category, switches
     * to the first live category that contains it.
     */
    fun revealChannel(channelId: Int) {
        // Ids of zero or below are ignored without a lookup.
        if (channelId <= 0) return
        viewModelScope.launch {
            val channel = content.channel(channelId) ?: return@launch
            val current = _selectedCategory.value
            val visible = when (current) {
                // Reads the stored favorite state directly instead of the favoriteIds flow.
                CategoryItem.FAVORITES -> content.isFavorite(ContentType.LIVE, channelId)
                0    -> true
                else -> channel.inCategory(current)
            }
            if (visible) return@launch

            // Takes one snapshot of the stored categories. If none contains the channel, the
            // selection is left unchanged.
            val home = content.liveCategories().first().firstOrNull { channel.inCategory(it.id) }
            if (home != null) _selectedCategory.value = home.id
        }
    }


    fun toggleFavorite(channel: ChannelEntity) {
        // Toggled by streamId, the same id favoriteIds holds; the lists refresh when favoriteKeys
        // emits again.
        viewModelScope.launch { content.toggleFavorite(ContentType.LIVE, channel.streamId) }
    }
}
