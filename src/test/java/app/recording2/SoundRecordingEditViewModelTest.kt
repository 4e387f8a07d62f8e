package app.recording2

import app.charts.SoundRecordingRepository
import app.sleep.async.SleepSessionRepo
import app.recording.Measurement
import app.recording.SoundRecording
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The recording's edit sheet view model as the player's dialog gets it from the app's Koin: the label and category typed are stored on save. */
@RunWith(RobolectricTestRunner::class)
class SoundRecordingEditViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewLabelAndCategoryAreStoredOnSave() = runBlocking {
        val koin = GlobalContext.get()
        val sessions = koin.get<SleepSessionRepo>()
        val referenceDate = 1_700_000_000_000L
        val pending = sessions.refreshPendingSession()
        sessions.setReferenceDate(referenceDate)
        val session = sessions.getSession(pending.sleepSessionId).copy(durationSeconds = 3600.0)
        sessions.saveSession(session)
        val recordings = koin.get<SoundRecordingRepository>()
        recordings.saveClassifications(SoundRecording("clip.m4a", referenceDate + 60_000, arrayListOf(Measurement(38, 4.0, 0.8f, 0.9f, 0.5f))))
        val id = recordings.observeRecordings(session).first().single().first.id

        val viewModel = koin.get<SoundRecordingEditViewModel> { parametersOf(id, session) }
        waitFor { viewModel.recordingState.value != null }
        viewModel.onLabelChange("Dog barking")
        viewModel.onCategorySelect(SoundClassificationCategory.ANIMAL)
        viewModel.onSaveClick()
        waitFor { runBlocking { recordings.getRecording(id) }!!.first.label == "Dog barking" }

        val stored = recordings.getRecording(id)!!.first
        assertEquals("Dog barking", stored.label)
        assertEquals(SoundClassificationCategory.ANIMAL, stored.categoryOverride)
    }
}
