/*
 * Wraps the network settings in a titled section for use as one lazy-list item. It passes the
 * proxy state and the showProxy flag through to SettingsNetworkSectionContent unchanged.
 */
package cc.bririren.player.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cc.bririren.player.core.ProxyConfig
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.stringResource
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.settings_network

@Composable
internal fun LazyItemScope.SettingsNetworkSectionItem(
    p: SnwPalette,
    proxy: State<ProxyConfig>,
    showProxy: MutableState<Boolean>,
) {
    // The content lambda captures the same MutableState, so a button tap inside the section
    // updates the caller's flag.
    SettingsSection(
        title = stringResource(Res.string.settings_network),
        content = {
            SettingsNetworkSectionContent(p = p, proxy = proxy, showProxy = showProxy)
        },
    )
}
