package app.lorsazo

import app.database.SoundScapeItem
import app.database.Soundscape
import com.dorbenor.app.model.sound.CustomSound
import androidx.lifecycle.viewModelScope
import dbutil.RoomTransactions
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.await

/** The saved soundscapes list, with the app's Koin: a soundscape saved while the list was away (in the mixer) shows once the list resumes. */
@RunWith(RobolectricTestRunner::class)
class SoundsViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSoundscapeSavedMeanwhileShowsWhenTheListResumes() {
        val viewModel = GlobalContext.get().get<SoundsViewModel>()
        // The first load (of none) is over before the mixer saves one.
        await { viewModel.viewModelScope.coroutineContext.job.children.none() }
        val db = viewModel.soundscapeRepo.appDatabase
        runBlocking {
            RoomTransactions.performSuspending(db as androidx.room.RoomDatabase, false, true) { connection ->
                db.soundscapeDao().insertAdapter.insertAndReturnId(connection, Soundscape("Evening", 0x336699, listOf(SoundScapeItem(CustomSound.Campfire, 0.4f)), 0))
            }
        }
        viewModel.onResume()
        await { viewModel.uiState.items.map { it.sound.id } == listOf(1) }
    }
}
