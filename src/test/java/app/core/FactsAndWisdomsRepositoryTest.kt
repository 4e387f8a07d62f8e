/*
 * Checks how FactsAndWisdomsRepository turns the facts file in filesDir into morning details,
 * using the app's Koin. A valid file gives one goal, fact and wisdom, and favourite ids mark which
 * of them are liked. An unparsable file is logged with its exception and deleted, and yields no
 * details.
 */
package app.core

import org.robolectric.RuntimeEnvironment
import app.alarm4.DreamEntryRepository
import app.chartui.toSelectedMorningDetails
import app.remoteconfig.UpgradeScreenProvider
import app.res.DialogText
import app.settings.SleepSoundSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The morning details come from the downloaded facts file, liked where the user marked them. */
@RunWith(RobolectricTestRunner::class)
class FactsAndWisdomsRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMorningDetailsComeFromTheDownloadedFile() {
        val context = RuntimeEnvironment.getApplication()
        // Each of the three lists holds one item, so the picked fact and wisdom can only be "Owls"
        // and "Rest".
        File(context.filesDir, "factsAndWisdoms.json").writeText(
            """{"goal":[{"id":"g1","content":"Walk"}],"fact":[{"id":"f1","content":"Owls"}],""" +
                """"wisdom":[{"id":"w1","content":"Rest","source":"Seneca"}]}"""
        )
        val koin = GlobalContext.get()
        // Only the wisdom's id is a favourite, so the wisdom is liked and the fact is not.
        koin.get<SleepSoundSource>().morningDetailsFavoriteIds = setOf("w1")

        // The flow's first emission is cast to PickedMorningDetails and then mapped to the morning
        // screen's details with the dream entry repository.
        val details = runBlocking { koin.get<FactsAndWisdomsRepository>().loadFactsAndWisdoms().first() as PickedMorningDetails }
            .toSelectedMorningDetails(koin.get<DreamEntryRepository>())

        assertEquals("Owls", details.fact!!.getLabel())
        assertFalse(details.fact!!.liked)
        assertEquals("Rest", details.wisdom!!.getLabel())
        assertTrue(details.wisdom!!.liked)
        // The wisdom's source becomes its descriptor, as plain text.
        assertEquals(DialogText.Plain("Seneca"), details.wisdom!!.getDescriptor())
    }

    /** An unparsable file (as a missing one) is logged and dropped, and the morning screen gets no details. */
    @Test
    fun anUnparsableFileIsLoggedAndGivesNoDetails() {
        val koin = GlobalContext.get()
        // The stored details version is set to the value from the remote config before the file is
        // read.
        koin.get<SleepSoundSource>().morningDetailsVersion = koin.get<UpgradeScreenProvider>().config.getString("factsAndWisdomsVersion")
        val file = File(RuntimeEnvironment.getApplication().filesDir, "factsAndWisdoms.json").apply { writeText("{not json") }

        val details = runBlocking { koin.get<FactsAndWisdomsRepository>().loadFactsAndWisdoms().first() as PickedMorningDetails }

        assertTrue(details.goal == null && details.fact == null && details.wisdom == null)
        // The bad file is removed from disk.
        assertFalse(file.exists())
        // The failure must be logged with this exact message and carry its exception.
        assertTrue(ShadowLog.getLogs().any { it.msg == "Unable to load/parse factsAndWisdoms" && it.throwable != null })
    }
}
