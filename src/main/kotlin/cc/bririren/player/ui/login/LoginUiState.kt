/*
 * Immutable login form state: credentials, progress flags and an optional error resource,
 * defaulting to an empty, idle form.
 */
package cc.bririren.player.ui.login

import org.jetbrains.compose.resources.StringResource

data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val showPassword: Boolean = false,
    val busy: Boolean = false,
    val error: StringResource? = null,
    val ready: Boolean = false,
    val trialClaiming: Boolean = false,
)
