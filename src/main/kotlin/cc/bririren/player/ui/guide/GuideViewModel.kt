/*
 * Holds the state of a time-grid TV guide: the selected category, the start of a six-hour time
 * window and the range of rows on screen. Category counts and the channel list come from combining
 * repository flows with a set of favourite ids. One collector started in init watches the channel
 * list, the window and the debounced visible rows, then puts the EPG for those rows plus a buffer
 * into grid. The UI should report rows through onVisibleRows; until it does, only the first
 * ROW_BUFFER channels get programmes.
 */
package cc.bririren.player.ui.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.cat_favorites
import cc.bririren.player.ui.live.CategoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Тайм-сетка телегида: каналы выбранной категории и их программы
 * в видимом временном окне, сдвиг окна по слотам и дням; EPG
 * подгружается только для видимых строк.
 */
class GuideViewModel(
    private val content: ContentRepository,
    private val epg: EpgRepository,
) : ViewModel() {

    /**
     * Starts as UNSET. The init collector replaces it with the first category that has a positive
     * id, and selectCategory can override it at any time.
     */
    private val _selectedCategory = MutableStateFlow(CategoryItem.UNSET)
    val selectedCategory: StateFlow<Int> = _selectedCategory.asStateFlow()

    /** Начало видимого окна сетки, snap-нутое к 30-минутной сетке. */
    private val _windowStart = MutableStateFlow(snapToSlot(System.currentTimeMillis()))
    val windowStart: StateFlow<Long> = _windowStart.asStateFlow()

    /** Диапазон реально видимых строк (first/last индексы) из UI — для
     * ленивого префетча EPG только под них. */
    private val _visibleRows = MutableStateFlow(0 to 0)

    /**
     * Feeds both categories and channels. WhileSubscribed(5_000) keeps the upstream running for
     * five seconds after the last subscriber leaves.
     */
    private val allChannels = content.allChannels()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Ключи избранного вида "тип:id"; каналы — тип 1.
    private val favoriteIds = content.favoriteKeys()
        .map { keys ->
            keys.mapNotNull { key ->
                val parts = key.split(':')
                // Only keys whose type part equals ContentType.LIVE keep their id. A missing or
                // non-numeric id part gives null, so the key is dropped.
                val type = parts.getOrNull(0)?.toIntOrNull() ?: 0
                parts.getOrNull(1)?.toIntOrNull()?.takeIf { type == ContentType.LIVE }
            }.toSet()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    val categories: StateFlow<List<CategoryItem>> = combine(
        content.liveCategories(),
        allChannels,
        favoriteIds,
    ) { cats, channels, favorites ->
        buildList {
            // The favourites entry always comes first. Its count is the number of live favourite
            // ids, not the number of channels that match them.
            add(CategoryItem(id = CategoryItem.FAVORITES, nameRes = Res.string.cat_favorites, count = favorites.size))
            cats.forEach { c ->
                add(CategoryItem(id = c.id, name = c.name, count = channels.count { it.inCategory(c.id) }))
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * UNSET gives an empty list, so no EPG is requested until a category is chosen.
     */
    val channels: StateFlow<List<ChannelEntity>> = combine(_selectedCategory, allChannels, favoriteIds) { selected, all, favorites ->
        when (selected) {
            CategoryItem.FAVORITES -> all.filter { it.streamId in favorites }
            CategoryItem.UNSET -> emptyList()
            else -> all.filter { it.inCategory(selected) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Программы видимых каналов в текущем окне, по epgChannelId. */
    private val _grid = MutableStateFlow<Map<String, List<EpgEntity>>>(emptyMap())
    val grid: StateFlow<Map<String, List<EpgEntity>>> = _grid.asStateFlow()

    init {
        // Пока категория не выбрана — выбирается первая с положительным id.
        viewModelScope.launch {
            // UNSET is checked on every emission, so a category the user already picked is never
            // overwritten. If no category has a positive id, the selection stays UNSET.
            categories.collect { cats ->
                if (_selectedCategory.value == CategoryItem.UNSET) cats.firstOrNull { it.id > 0 }?.let { _selectedCategory.value = it.id }
            }
        }

        // Префетч только видимой подборки каналов (+буфер), не всего
        // канального списка разом.
        viewModelScope.launch {
            // Only row changes are debounced, so bursts of scrolling collapse into one request.
            // Channel or window changes trigger a reload at once.
            combine(channels, _windowStart, _visibleRows.debounce(120)) { list, start, rows ->
                Triple(list, start, rows)
            }.collect { (list, start, rows) ->
                val first = (rows.first - ROW_BUFFER).coerceAtLeast(0)
                // For example, rows (10, 20) with 22 channels give first 4 and last 22, since 26
                // is capped. The initial (0, 0) gives the range 0 until 6.
                val last = (rows.second + ROW_BUFFER).coerceAtMost(list.size)
                // An empty channel list gives first 0 and last 0, which clears the grid.
                if (first >= last) { _grid.value = emptyMap(); return@collect }
                // Channels with a blank epgChannelId are skipped. Grid keys are epgChannelId
                // values, not streamId.
                val ids = list.subList(first, last).mapNotNull { it.epgChannelId.takeIf { id -> id.isNotBlank() } }
                _grid.value = epg.gridFor(ids, start, start + WINDOW_SPAN_MS)
            }
        }
    }

    fun selectCategory(id: Int) { _selectedCategory.value = id }

    fun onVisibleRows(first: Int, last: Int) {
        _visibleRows.value = first to last
    }

    /** Сдвиг окна сетки на [slots] 30-минутных слотов (отрицательное — назад). */
    fun shiftWindow(slots: Int) {
        // Clamped relative to the current slot, from 12 hours back to 6 days ahead. For example,
        // shiftWindow(-30) from now would go 15 hours back and is clamped to 12 hours back.
        _windowStart.value = (_windowStart.value + slots * SLOT_MS).coerceIn(
            snapToSlot(System.currentTimeMillis()) - MAX_PAST_MS,
            snapToSlot(System.currentTimeMillis()) + MAX_FUTURE_MS,
        )
    }

    fun jumpToNow() { _windowStart.value = snapToSlot(System.currentTimeMillis()) }

    /** «День вперёд/назад»: сдвиг окна на [days] суток (по 48 слотов). */
    fun shiftDay(days: Int) { shiftWindow(days * 48) }

    companion object {
        const val SLOT_MS = 30 * 60_000L
        const val WINDOW_SPAN_MS = 6 * 60 * 60_000L
        private const val ROW_BUFFER = 6
        private const val MAX_PAST_MS = 12 * 60 * 60_000L
        private const val MAX_FUTURE_MS = 6 * 24 * 60 * 60_000L

        /**
         * Rounds down to a 30-minute boundary of epoch milliseconds. For example, 2_700_000 (45
         * minutes) becomes 1_800_000.
         */
        fun snapToSlot(millis: Long): Long = millis - millis % SLOT_MS
    }
}
