package cc.bririren.player.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.settings_epg_refresh
import cc.bririren.player.resources.settings_epg_state
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.stringResource

/** How many programmes the guide holds, and a full guide refresh that is disabled while one runs. */
@Composable
internal fun SettingsEpgSectionContent(
    p: SnwPalette,
    vm: SettingsViewModel,
    state: State<SettingsState>,
) {
    Text(
        text = stringResource(Res.string.settings_epg_state, state.value.programmeCount),
        color = p.tx,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(12.dp))
    SnwButton(
        text = stringResource(Res.string.settings_epg_refresh),
        onClick = vm::refreshEpg,
        style = SnwButtonStyle.Secondary,
        enabled = !state.value.epgRefreshing,
        height = 42.dp,
    )
}
