package app.core

import android.app.Application
import android.content.Context
import app.charts.SoundRecordingRepository
import app.di.AppModule
import app.di.ServiceFactory
import com.google.firebase.FirebaseApp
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersHolder
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The start's initializer (its Koin definition) removes the clips older than the retention, rows and files, but not a favourite or a recent one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetentionCleanupJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStartRemovesOldClipsButKeepsFavouritesAndRecentOnes() = runBlocking {
        // The app's Koin as its start (SensApplication) builds it, whose initializer is built below, once the clips
        // are there: a start whose own cleanup ran before them could read the favourites before they are marked.
        val context = RuntimeEnvironment.getApplication() as Context
        FirebaseApp.initializeApp(context)
        val koin = startKoin { androidContext(context); modules(AppModule.module) }.koin
        val dir = File(context.filesDir, "sound_recordings").apply { mkdirs() }
        val recordings = koin.get<SoundRecordingRepository>()
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The favourite is the second row, id 2.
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
