/*
 * Checks SoundRecordingRepository end to end on an in-memory Room database: a sleep session is
 * created and saved, one recording is saved with its measurement, and it is read back, classified,
 * and finally deleted together with its audio file. SleepSessionRepo supplies the session the
 * recording belongs to, and a stub ClassificationParser decides which category the measurement's
 * index maps to. The steps must run in order: the session is saved before the recording, and the
 * recording is saved before it is loaded, observed or deleted. The database is closed in a finally
 * block, so it is released even when an assertion fails.
 */
package app.charts

import android.app.Application
import android.content.Context
import androidx.room.Room
import analytics2.AnalyticsTracker
import app.recording.Measurement
import app.recording.SoundClassification
import app.recording.SoundClassificationManager
import app.recording.SoundFileNamer
import app.recording.SoundRecording
import app.recording.yamNetIndex
import app.settings.SleepSoundSource
import app.shared.ClassificationParser
import app.sleep.async.SleepSessionRepo
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.database.AppDatabase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundRecordingRepositoryTest {

    /**
     * A dynamic proxy stands in for the settings: only getDevicePlacement returns a value (the
     * last DevicePlacement entry), and every other call returns null.
     */
    private val settings = Proxy.newProxyInstance(
        SleepSoundSource::class.java.classLoader, arrayOf(SleepSoundSource::class.java)
    ) { _, method, _ -> if (method.name == "getDevicePlacement") DevicePlacement.entries.last() else null } as SleepSoundSource

    // The repository takes the tracker but never calls it; the test hands in a bare instance.
    private fun unusedTracker(): AnalyticsTracker {
        // Unsafe.allocateInstance builds the object without running any constructor, so none of
        // the tracker's own setup runs.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, AnalyticsTracker::class.java) as AnalyticsTracker
    }

    @Test
    fun aSavedRecordingIsLoadedClassifiedAndDeletedWithItsFile() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        try {
            val sessionRepo = SleepSessionRepo(db, settings)
            val pending = sessionRepo.refreshPendingSession()
            // The recording below is stamped 60_000 ms after this reference, which places it
            // within the 3600 s session saved next.
            val referenceDate = 1_700_000_000_000L
            sessionRepo.setReferenceDate(referenceDate)
            // The pending session is given a one-hour duration before it is saved.
            val session = sessionRepo.getSession(pending.sleepSessionId).copy(durationSeconds = 3600.0)
            sessionRepo.saveSession(session)
            // Index 38 here matches the measurement's index, so the manager classifies that
            // measurement as SNORING.
            val parser = object : ClassificationParser {
                override fun parse(context: Context) = listOf(
                    SoundClassification(38, "Snoring", null, true, SoundClassificationCategory.SNORING, false)
                )
            }
            val repository = SoundRecordingRepository(
                db.classificationInterestDao(), sessionRepo, SoundClassificationManager(context, parser),
                SoundFileNamer(), context, settings, unusedTracker()
            )
            // The file carries the recording's name, which lets the test check that
            // deleteAllRecordings removes it from disk.
            val file = File(File(context.filesDir, "sound_recordings").apply { mkdirs() }, "clip.m4a").apply { writeText("x") }

            repository.saveClassifications(
                SoundRecording("clip.m4a", referenceDate + 60_000, arrayListOf(Measurement(38, 4.0, 0.8f, 0.9f, 0.5f)))
            )

            val loaded = repository.loadClassifications(referenceDate)
            assertEquals(listOf("clip.m4a"), loaded.map { it.filename })
            assertEquals(listOf(38), loaded.single().classificationInterests.map { it.yamNetIndex })
            // first() takes the flow's current emission, and single() requires exactly one row
            // paired with its category.
            val (row, category) = repository.observeRecordings(session).first().single()
            assertEquals(SoundClassificationCategory.SNORING, category)
            assertEquals(SoundClassificationCategory.SNORING, repository.getRecordingWithCategory(row.id)?.second)

            // After this call, both the observed rows and the file on disk must be gone.
            repository.deleteAllRecordings()
            assertTrue(repository.observeRecordings(session).first().isEmpty())
            assertFalse(file.exists())
        } finally {
            db.close()
        }
    }
}
