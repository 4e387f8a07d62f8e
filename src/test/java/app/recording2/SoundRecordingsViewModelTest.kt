package app.recording2

import android.content.Context
import android.os.Looper
import app.charts.SoundRecordingRepository
import com.dorbenor.ui.dialog.DialogButtonType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The recordings player of the app's Koin: a clip of the night loaded into the player shows with its time; a favourite is kept; delete removes its file and its row and empties the player. */
@RunWith(RobolectricTestRunner::class)
class SoundRecordingsViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLoadedClipShowsAndTheDeleteButtonRemovesItsFile() = runBlocking {
        val koin = GlobalContext.get()
        val context = RuntimeEnvironment.getApplication() as Context
        val file = File(File(context.filesDir, "sound_recordings").apply { mkdirs() }, "clip.m4a").apply { writeText("x") }
        val (session, clip) = storeNightWithClip(koin, 1_700_000_000_000L)
        val (row, category) = clip

        val viewModel = koin.get<SoundRecordingsViewModel>()
        viewModel.selectedRecordings.value = RecordingsForPlayerUi(listOf(row.id), session)
        viewModel.filePlayer.updateTrimRange(row.id)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiState.value.timeText.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(0, viewModel.currentRecordingIndex)
        assertEquals(category, viewModel.uiState.value.category)
        assertTrue(viewModel.uiState.value.timeText.isNotEmpty())

        // A favourited clip stays favourited in a new view model.
        viewModel.onFavouriteClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = koin.get<SoundRecordingsViewModel>()
        again.selectedRecordings.value = RecordingsForPlayerUi(listOf(row.id), session)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (again.uiState.value.isFavourited) break
            Thread.sleep(20)
        }
        assertTrue(again.uiState.value.isFavourited)

        // Delete removes the clip's audio file and its row, and the player lets it go, so its card goes.
        viewModel.onButtonClick(DeleteDialogType, DialogButtonType.Destructive)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!file.exists() && viewModel.filePlayer.state.value == null) break
            Thread.sleep(20)
        }
        assertFalse(file.exists())
        assertEquals(null, viewModel.filePlayer.state.value)
        assertTrue(koin.get<SoundRecordingRepository>().observeRecordings(session).first().isEmpty())
    }
}
