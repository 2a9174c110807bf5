package cc.bririren.player.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ThemeQualifier
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResTest {
    // A fixed environment: the system one asks AWT for the screen, which a headless run lacks, and
    // the library keeps this constructor internal.
    private val env = ResourceEnvironment::class.java.constructors.single().newInstance(
        LanguageQualifier("en"), RegionQualifier(""), ThemeQualifier.DARK, DensityQualifier.MDPI,
    ) as ResourceEnvironment

    @Test
    fun stringsAndFontsLoadFromTheClassPath() = runBlocking {
        assertEquals("Bririren IPTV", getString(env, Res.string.app_name))
        assertEquals("Season 3", getString(env, Res.string.series_season, 3))
        assertTrue(getFontResourceBytes(env, Res.font.manrope_regular).size > 1000)
    }
}
