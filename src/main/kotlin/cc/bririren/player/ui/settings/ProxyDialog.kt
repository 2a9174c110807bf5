package cc.bririren.player.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cc.bririren.player.core.ProxyMode
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.cancel
import cc.bririren.player.resources.proxy_host
import cc.bririren.player.resources.proxy_mode
import cc.bririren.player.resources.proxy_mode_off
import cc.bririren.player.resources.proxy_note
import cc.bririren.player.resources.proxy_password_optional
import cc.bririren.player.resources.proxy_port
import cc.bririren.player.resources.proxy_probe
import cc.bririren.player.resources.proxy_probe_failed
import cc.bririren.player.resources.proxy_probe_ok
import cc.bririren.player.resources.proxy_probe_running
import cc.bririren.player.resources.proxy_save
import cc.bririren.player.resources.proxy_subtitle
import cc.bririren.player.resources.proxy_title
import cc.bririren.player.resources.proxy_user_optional
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.stringResource

/** The proxy form over [ProxyViewModel]: mode, host, port and credentials, a probe of the draft, and save. */
@Composable
internal fun ProxyDialog(p: SnwPalette, vm: ProxyViewModel, onDismiss: () -> Unit) {
    val config by vm.config.collectAsState()
    val probe by vm.probe.collectAsState()
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(p.bg2)
                .verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(Res.string.proxy_title), color = p.txHi, style = MaterialTheme.typography.titleLarge)
            Text(stringResource(Res.string.proxy_subtitle), color = p.txMid, style = MaterialTheme.typography.bodySmall)
            Text(stringResource(Res.string.proxy_mode), color = p.tx, style = MaterialTheme.typography.labelLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ProxyMode.entries.forEach { mode ->
                    SnwButton(
                        text = if (mode == ProxyMode.OFF) stringResource(Res.string.proxy_mode_off) else mode.name,
                        onClick = { vm.edit { it.copy(mode = mode) } },
                        style = if (config.mode == mode) SnwButtonStyle.Primary else SnwButtonStyle.Secondary,
                        height = 38.dp,
                    )
                }
            }
            if (config.mode != ProxyMode.OFF) {
                ProxyField(stringResource(Res.string.proxy_host), config.host) { v -> vm.edit { it.copy(host = v) } }
                ProxyField(
                    label = stringResource(Res.string.proxy_port),
                    value = if (config.port == 0) "" else config.port.toString(),
                ) { v ->
                    vm.edit { it.copy(port = v.filter(Char::isDigit).take(5).toIntOrNull() ?: 0) }
                }
                ProxyField(stringResource(Res.string.proxy_user_optional), config.username) { v ->
                    vm.edit { it.copy(username = v) }
                }
                ProxyField(stringResource(Res.string.proxy_password_optional), config.password, secret = true) { v ->
                    vm.edit { it.copy(password = v) }
                }
            }
            Text(stringResource(Res.string.proxy_note), color = p.txMid, style = MaterialTheme.typography.bodySmall)
            when (val r = probe) {
                ProbeResult.Idle -> Unit
                ProbeResult.Running -> Text(stringResource(Res.string.proxy_probe_running), color = p.tx)
                is ProbeResult.Ok -> Text(
                    text = "${stringResource(Res.string.proxy_probe_ok)}\n${r.ip} · ${r.millis} ms",
                    color = p.green,
                )
                is ProbeResult.Failed -> Text(
                    text = "${stringResource(Res.string.proxy_probe_failed)}: ${r.message}",
                    color = p.red,
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SnwButton(
                    stringResource(Res.string.proxy_probe), vm::runProbe,
                    style = SnwButtonStyle.Secondary, enabled = probe != ProbeResult.Running,
                )
                Spacer(Modifier.weight(1f))
                SnwButton(stringResource(Res.string.cancel), onDismiss, style = SnwButtonStyle.Ghost)
                SnwButton(stringResource(Res.string.proxy_save), { vm.save(onDismiss) })
            }
        }
    }
}

@Composable
private fun ProxyField(label: String, value: String, secret: Boolean = false, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth(),
    )
}
