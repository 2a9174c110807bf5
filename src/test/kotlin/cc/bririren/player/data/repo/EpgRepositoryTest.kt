/*
 * Runs EpgRepository against the XtreamFixture rule, with the guide loaded either from the gzipped
 * XMLTV feed or from a channel's short EPG. The first test checks which programmes the grid keeps,
 * given each channel's archive length and the catalogue's channel ids. It also checks that a
 * truncated or empty feed leaves the stored guide in place. The second checks that a short EPG
 * refresh replaces a channel's listings and that prune drops old ones.
 */
package cc.bririren.player.data.repo

import cc.bririren.player.data.repo.XtreamFixture.Companion.HOUR
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The guide on a real database file, from a local Xtream server's XMLTV feed and short EPG. */
class EpgRepositoryTest {
    @get:Rule val fx = XtreamFixture()
    private val epg get() = fx.epg

    @Test fun gzipXmltvRefreshFillsTheGridWithinEachChannelsArchive() = runBlocking {
        // Syncs the catalogue first, because the guide only keeps channels the catalogue knows.
        fx.content.sync()
        assertTrue(epg.refreshFull(force = true))
        // news.one has a 3-day archive, so "Archived" at 50 h ago stays and "Past the archive" at
        // 80 h goes. sport.two has no archive, so its 20 h-old programme goes. "elsewhere" is not
        // in the catalogue.
        val grid = epg.gridFor(listOf("news.one", "sport.two", "elsewhere"), fx.now - 100 * HOUR, fx.now + HOUR)
        assertEquals(mapOf("news.one" to listOf("Archived", "Headlines")), grid.mapValues { e -> e.value.map { it.title } })
        assertEquals("Top stories", epg.getCurrent(listOf("news.one", "sport.two")).values.single().description)
        assertEquals(2, epg.programmeCount().first())
        // Without force, a refresh made straight after a full one returns false.
        assertFalse(epg.refreshFull())

        // A feed that breaks off, or one with nothing for the catalogue, keeps the stored guide.
        val full = fx.xmltv
        // Cutting 40 bytes off breaks the gzip stream, so the forced refresh throws and the stored
        // count stays 2.
        fx.xmltv = full.copyOf(full.size - 40)
        assertTrue(runCatching { epg.refreshFull(force = true) }.isFailure)
        fx.xmltv = XtreamFixture.gzip("<tv></tv>")
        assertFalse(epg.refreshFull(force = true))
        assertEquals(2, epg.programmeCount().first())
    }

    @Test fun shortEpgReplacesAChannelAndPruneDropsOldProgrammes() = runBlocking {
        fx.content.sync()
        // Short EPG timestamps are in seconds.
        val s = fx.now / 1000
        fun b64(t: String) = Base64.getEncoder().encodeToString(t.toByteArray())
        // One listing ended 99 h ago, one is on now, and one has zero length.
        fx.bodies["get_short_epg"] = """{"epg_listings":[
            {"title":"${b64("Old match")}","start_timestamp":"${s - 100 * 3600}","stop_timestamp":"${s - 99 * 3600}"},
            {"title":"${b64("Live match")}","start_timestamp":"${s - 60}","stop_timestamp":"${s + 3600}"},
            {"title":"${b64("Broken")}","start_timestamp":"${s}","stop_timestamp":"${s}"}]}"""
        assertTrue(epg.refreshChannel(12, "sport.two"))
        assertEquals("Live match", epg.nowPlaying("sport.two")?.title)
        epg.prune()
        // After prune only "Live match" remains in the whole window. The old one is gone, and the
        // zero-length one is not stored.
        assertEquals(listOf("Live match"), epg.windowNow("sport.two", 0, Long.MAX_VALUE).map { it.title })
    }
}
