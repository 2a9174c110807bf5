/*
 * Renders the EPG part of the settings list as one lazy-list item: a titled section whose body is
 * SettingsEpgSectionContent, given the palette, view model and state unchanged.
 */
package cc.bririren.player.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.stringResource
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.settings_epg

/**
 * As a LazyItemScope extension, it can only be called inside a lazy list's item block.
 */
@Composable
internal fun LazyItemScope.SettingsEpgSectionItem(
    p: SnwPalette,
    vm: SettingsViewModel,
    state: State<SettingsState>,
) {
    SettingsSection(
        title = stringResource(Res.string.settings_epg),
        content = {
            SettingsEpgSectionContent(p = p, vm = vm, state = state)
        },
    )
}
