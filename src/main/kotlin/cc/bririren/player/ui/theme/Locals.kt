package cc.bririren.player.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The app palette; [SnwTheme] provides it. */
val LocalSnwPalette = staticCompositionLocalOf { SnwPalette() }

/** Whether the UI runs on a television (focus navigation, larger type); [SnwTheme] provides it. */
val LocalIsTv = staticCompositionLocalOf { false }
