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
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testing.sheetRoot
import testing.reviveComposeMainDispatcher
import testing.nodes
import testing.texts

/** The recording's edit sheet (the player's dialog, its view model from the app's Koin): the label and category typed are stored on save. */
@RunWith(RobolectricTestRunner::class)
class SoundRecordingEditViewModelTest {

    private var host: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        // The sheet asks for frames for as long as it is shown: its activity goes, so that the next test's looper idles.
        host?.pause()?.stop()?.destroy()
        repeat(500) { shadowOf(Looper.getMainLooper()).runOneTask() }
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            // The sheet asks for a new frame on every frame under Robolectric: the looper runs a bounded number of steps.
            repeat(50) { shadowOf(Looper.getMainLooper()).runOneTask() }
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewLabelAndCategoryAreStoredOnSave() {
        reviveComposeMainDispatcher()
        val koin = GlobalContext.get()
        val (session, clip) = runBlocking { storeNightWithClip(koin, 1_700_000_000_000L) }
        val recordings = koin.get<SoundRecordingRepository>()
        val id = clip.first.id

        // The player's pen opens this dialog: a label typed in its field and a category tab tapped are stored on OK.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { host = it }.setup().get()
        activity.setContent { sessionDialog(id, {}, session) }
        waitFor { sheetRoot(activity)?.let { root -> texts(root).contains("Animals") } ?: false }
        nodes(sheetRoot(activity)!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Dog barking"))
        for (label in listOf("Animals", "OK")) {
            nodes(sheetRoot(activity)!!).first { SemanticsActions.OnClick in it.config && label in texts(it) }.config[SemanticsActions.OnClick].action!!()
            repeat(25) { waitFor { true }; Thread.sleep(20) }
        }
        waitFor { runBlocking { recordings.getRecording(id) }!!.first.label == "Dog barking" }

        val stored = runBlocking { recordings.getRecording(id) }!!.first
        assertEquals("Dog barking", stored.label)
        assertEquals(SoundClassificationCategory.ANIMAL, stored.categoryOverride)
    }
}
