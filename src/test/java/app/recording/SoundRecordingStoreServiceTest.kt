/*
 * Saves a 1024-sample buffer, every sample 0.25, through the store service taken from the global
 * Koin context. It then passes the file's name to the repository's session handler and checks that
 * the file was deleted.
 */
package app.recording

import app.charts.SoundRecordingRepository
import audio.AudioFormat2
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

/** A clip cut from the night is written among the recordings, where the repository finds and deletes it. */
@RunWith(RobolectricTestRunner::class)
class SoundRecordingStoreServiceTest {

    @After
    fun tearDown() {
        // Koin is stopped after each test so that the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun aSavedClipLiesAmongTheRecordingsThatTheRepositoryDeletes() = runBlocking {
        val koin = GlobalContext.get()
        val file = koin.get<SoundRecordingStoreService>().saveRecording(1_700_000_000_000L, arrayListOf(FloatArray(1024) { 0.25f }), AudioFormat2(16000))

        // The file must sit directly in a folder named sound_recordings, the folder the repository
        // deletes from.
        assertEquals("sound_recordings", file.parentFile!!.name)
        assertTrue(file.exists())
        // handleSessions takes bare file names, not paths, and afterwards the file must be gone
        // from disk.
        koin.get<SoundRecordingRepository>().handleSessions(listOf(file.name))
        assertFalse(file.exists())
    }
}
