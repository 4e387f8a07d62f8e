package app.core

import android.content.Context
import app.charts.SoundRecordingRepository
import app.di.ServiceFactory
import app.recording.Measurement
import app.recording.SoundRecording
import app.settings.SleepSoundSource
import app.settings.SettingsStore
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
import org.koin.core.parameter.ParametersHolder
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The start's initializer (its Koin definition) removes the clips older than the retention, rows and files, but not a favourite or a recent one. */
@RunWith(RobolectricTestRunner::class)
class RetentionCleanupJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStartRemovesOldClipsButKeepsFavouritesAndRecentOnes() = runBlocking {
        val koin = GlobalContext.get()
        val dir = File((RuntimeEnvironment.getApplication() as Context).filesDir, "sound_recordings").apply { mkdirs() }
        val recordings = koin.get<SoundRecordingRepository>()
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The app's own start runs the same cleanup on its own time: the favourite (the second row, id 2) is marked and
        // each file written before its row is saved, so whichever cleanup comes first finds what the test expects.
        (koin.get<SleepSoundSource>() as SettingsStore).soundRecordingsFavorites = setOf(2L)
        val files = listOf("old.m4a" to now - 10 * day, "favourite.m4a" to now - 10 * day, "recent.m4a" to now - day).map { (name, date) ->
            File(dir, name).apply { writeText("x") }
                .also { recordings.saveClassifications(SoundRecording(name, date, arrayListOf(Measurement(38, 4.0, 0.8f, 0.9f, 0.5f)))) }
        }
        assertEquals(2L, recordings.observeInterests(0L, now).first().keys.single { it.filename == "favourite.m4a" }.id)

        ServiceFactory(8).invoke(koin.getScope("_root_"), ParametersHolder()) as AppInitializer
        for (i in 0 until 100) {
            if (!files[0].exists()) break
            Thread.sleep(20)
        }
        assertFalse(files[0].exists())
        assertTrue(files[1].exists())
        assertTrue(files[2].exists())
        // The old clip's row goes with its file.
        assertEquals(listOf("favourite.m4a", "recent.m4a"), recordings.observeInterests(0L, now).first().keys.map { it.filename })
    }
}
