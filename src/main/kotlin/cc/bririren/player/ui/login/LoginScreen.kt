/*
 * Draws the sign-in card and sends every edit and action to a LoginViewModel. The view model's
 * state flow alone decides the field values, the busy lock, the error line and the button labels.
 * The view model is built from Graph's prefs, API, sync and trial API, and the screen itself calls
 * no navigation. One busy flag covers both sign-in and trial claiming, so either request disables
 * every field and button, while trialClaiming picks which button shows the working label.
 */
package cc.bririren.player.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import cc.bririren.player.core.Graph
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.login_hide_password
import cc.bririren.player.resources.login_password
import cc.bririren.player.resources.login_show_password
import cc.bririren.player.resources.login_submit
import cc.bririren.player.resources.login_submitting
import cc.bririren.player.resources.login_subtitle
import cc.bririren.player.resources.login_title
import cc.bririren.player.resources.login_username
import cc.bririren.player.resources.trial_claim
import cc.bririren.player.resources.trial_claiming
import cc.bririren.player.resources.trial_hint
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.Snw

import org.jetbrains.compose.resources.stringResource

/**
 * Sign-in form over [LoginViewModel]; Enter in either field submits. The root leaves this screen
 * once the stored account is signed in.
 */
@Composable
fun LoginScreen() {
    // The factory lambda runs only when this ViewModelStoreOwner holds no LoginViewModel yet.
    // Recompositions therefore reuse the same instance and its in-flight state rather than
    // building a new one from Graph.
    val vm = viewModel { LoginViewModel(Graph.prefs, Graph.api, Graph.sync, Graph.trialApi) }
    // Delegating to the collected state makes every new state emission recompose the card. s is an
    // immutable snapshot of that state.
    val s by vm.state.collectAsState()
    val p = Snw.palette
    // The box fills the window with the base background and centres the fixed-width card in it.
    Box(Modifier.fillMaxSize().background(p.bg0), contentAlignment = Alignment.Center) {
        Column(
            Modifier.width(420.dp).clip(RoundedCornerShape(16.dp)).background(p.bg1).padding(32.dp)
                .onPreviewKeyEvent {
                    // The handler sits on the Column as a preview handler, so it sees the key
                    // before either single-line field does. Returning true on Enter key-down
                    // consumes it there. Key-up and every other key return false and pass on to
                    // the fields unchanged.
                    if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) { vm.submit(); true } else false
                },
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(stringResource(Res.string.login_title), color = p.txHi, style = MaterialTheme.typography.displayMedium)
            Text(
                text = stringResource(Res.string.login_subtitle),
                color = p.txMid,
                style = MaterialTheme.typography.bodyMedium,
            )
            // While busy the field is disabled, so the username can't change under a running
            // request. Each edit goes straight to onUsername.
            OutlinedTextField(
                s.username, vm::onUsername, Modifier.fillMaxWidth(), enabled = !s.busy, singleLine = true,
                label = { Text(stringResource(Res.string.login_username)) },
            )
            // The field masks the password unless showPassword is set, and the trailing icon flips
            // that flag through the view model.
            OutlinedTextField(
                value = s.password,
                onValueChange = vm::onPassword,
                modifier = Modifier.fillMaxWidth(),
                enabled = !s.busy,
                singleLine = true,
                label = { Text(stringResource(Res.string.login_password)) },
                visualTransformation =
                    if (s.showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(vm::toggleShowPassword) {
                        // The icon shows what a click will do: with the password visible it offers
                        // VisibilityOff, and its content description switches between the hide and
                        // show texts to match.
                        Icon(
                            imageVector = if (s.showPassword) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = stringResource(
                                if (s.showPassword) Res.string.login_hide_password else Res.string.login_show_password,
                            ),
                        )
                    }
                },
            )
            // The state holds a string resource rather than text, so the message is resolved in
            // the current locale. A null error draws no line.
            s.error?.let { Text(stringResource(it), color = p.red, style = MaterialTheme.typography.bodyMedium) }
            // The working label appears only for a sign-in request. With busy and trialClaiming
            // both true, this button keeps the plain submit label while the trial button shows its
            // claiming label, and both stay disabled.
            SnwButton(
                text = stringResource(
                    if (s.busy && !s.trialClaiming) Res.string.login_submitting else Res.string.login_submit,
                ),
                onClick = vm::submit,
                modifier = Modifier.fillMaxWidth(),
                enabled = !s.busy,
            )
            // The hint and trial button are composed only where the platform reports trial
            // support. Elsewhere the card ends at the sign-in button.
            if (Graph.platform.trialSupported) {
                Text(stringResource(Res.string.trial_hint), color = p.txMid, style = MaterialTheme.typography.bodySmall)
                SnwButton(
                    stringResource(if (s.trialClaiming) Res.string.trial_claiming else Res.string.trial_claim),
                    vm::claimTrial, Modifier.fillMaxWidth(), style = SnwButtonStyle.Secondary, enabled = !s.busy,
                )
            }
        }
    }
}
