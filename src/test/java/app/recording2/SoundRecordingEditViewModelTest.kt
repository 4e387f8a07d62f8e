package app.recording2

import app.charts.SoundRecordingRepository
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
        val (session, clip) = storeNightWithClip(koin, 1_700_000_000_000L)
        val recordings = koin.get<SoundRecordingRepository>()
        val id = clip.first.id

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
