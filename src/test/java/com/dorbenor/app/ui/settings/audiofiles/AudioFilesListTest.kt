/*
 * Writes two files into the recordings folder of the Koin-provided file store before the fragment
 * starts, so the screen's first load sees them. It then checks the Compose texts, deletes one file
 * through the debug audio view model, and checks the disk, the store's list and the screen.
 * reviveComposeMainDispatcher is called first, before any Compose content exists.
 */
package com.dorbenor.app.ui.settings.audiofiles

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.audiofiles.DebugAudioViewModel
import app.recording3.RecordingFileStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import testing.reviveComposeMainDispatcher
import testing.texts

/** The debug audio files screen lists the recordings of the app's recordings folder; delete removes the file and its row. */
@RunWith(RobolectricTestRunner::class)
class AudioFilesListTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRecordingsAreListedAndDeleteRemovesOne() {
        reviveComposeMainDispatcher()
        // recordingsDir is nullable; !! fails the test if it is null, and mkdirs creates the
        // folder when it is missing.
        val dir = GlobalContext.get().get<RecordingFileStore>().recordingsDir!!.apply { mkdirs() }
        val first = File(dir, "night_1.wav").apply { writeText("a") }
        File(dir, "wave_2.wav").writeText("b")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AudioFilesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        // Idles the looper and forces measure and layout before reading, so the texts reflect the
        // latest state rather than an earlier frame.
        fun shown(): List<String> {
            ShadowLooper.idleMainLooper()
            val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            return texts(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(shown().toString(), shown().containsAll(listOf("night_1.wav", "wave_2.wav")))

        val viewModel = fragment.viewModelLazy.value as DebugAudioViewModel
        viewModel.onDeleteFileClicked(first)
        assertFalse(first.exists())
        // The store's list must already lack the deleted file right after the call, with no looper
        // idle in between.
        assertEquals(listOf("wave_2.wav"), viewModel.fileStore.files.map { it.name })
        assertFalse(shown().toString(), "night_1.wav" in shown())
    }
}
