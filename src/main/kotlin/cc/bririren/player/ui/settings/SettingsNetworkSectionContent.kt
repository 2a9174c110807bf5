/*
 * Shows the current proxy setting as one line of text, followed by a button that sets the caller's
 * showProxy flag to true. Both the summary text and its colour follow proxy.value.isActive.
 * Reading proxy.value here means the text updates whenever the config state changes.
 */
package cc.bririren.player.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cc.bririren.player.core.ProxyConfig
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.proxy_open
import cc.bririren.player.resources.settings_proxy_active
import cc.bririren.player.resources.settings_proxy_inactive
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SettingsNetworkSectionContent(
    p: SnwPalette,
    proxy: State<ProxyConfig>,
    showProxy: MutableState<Boolean>,
) {
    // When the proxy is active, the mode's enum name, host and port fill the format arguments of
    // settings_proxy_active, in that order. Otherwise a fixed inactive string is shown with no
    // host or port.
    val summary = if (proxy.value.isActive)
        stringResource(
            Res.string.settings_proxy_active,
            proxy.value.mode.name,
            proxy.value.host,
            proxy.value.port,
        )
    else
        stringResource(Res.string.settings_proxy_inactive)

    Text(
        text = summary,
        color = if (proxy.value.isActive) p.txHi else p.txMid,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(12.dp))
    // The button only sets the flag to true; the code that owns showProxy must set it back to
    // false.
    SnwButton(
        text = stringResource(Res.string.proxy_open),
        onClick = { showProxy.value = true },
        style = SnwButtonStyle.Secondary,
        height = 42.dp,
    )
}
