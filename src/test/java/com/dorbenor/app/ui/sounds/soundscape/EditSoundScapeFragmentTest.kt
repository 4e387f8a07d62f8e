package com.dorbenor.app.ui.sounds.soundscape

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.alarm4.SoundCountRepo
import com.dorbenor.app.ui.model.CustomSoundUiItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.texts

/** The soundscape mixer, with its view model from the app's Koin: a named mix of one sound is saved as a custom sound. */
@RunWith(RobolectricTestRunner::class)
class EditSoundScapeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aNamedMixIsSavedAsACustomSound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EditSoundScapeFragment().apply { arguments = bundleOf("SoundScapeId" to 0) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), "Save" in texts(root))

        val viewModel = fragment.viewModelLazy.value
        @Suppress("UNCHECKED_CAST")
        viewModel.toggleSound((viewModel.mixerState.sounds as List<CustomSoundUiItem>).first())
        viewModel.mixerState.query.value = "Rain mix"
        // The closing event is left unobserved: no navigation host here.
        viewModel.pendingActions.removeObservers(fragment.viewLifecycleOwner)
        viewModel.save()
        ShadowLooper.idleMainLooper()

        val saved = runBlocking { GlobalContext.get().get<SoundCountRepo>().customSounds() }
        assertEquals(listOf("Rain mix"), saved.map { it.title })
    }
}
