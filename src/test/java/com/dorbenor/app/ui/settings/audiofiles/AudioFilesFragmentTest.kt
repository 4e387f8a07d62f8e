/*
 * Hosts the audio files fragment alone in a plain FragmentActivity and takes the sleep sound
 * settings from the global Koin context. It drives the Compose UI through its semantics tree
 * rather than a Compose test rule. The fragment's view is a ComposeView whose first child is cast
 * to RootForTest to reach the unmerged semantics root.
 */
package com.dorbenor.app.ui.settings.audiofiles

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.settings.SleepSoundSource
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
import testing.nodes

/** The audio files screen, with its view model from the app's Koin: a tap on a recording switch writes the setting. */
@RunWith(RobolectricTestRunner::class)
class AudioFilesFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTapOnTheSleepTrackingSwitchWritesTheSetting() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AudioFilesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val settings = GlobalContext.get().get<SleepSoundSource>()
        // The value is read before the tap, so the assertion holds whichever way the switch
        // starts.
        val before = settings.saveAudioFromNightScreen

        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The message lists every shown text for diagnosis; a text starting "FreeSpace: " shows
        // that the screen rendered.
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("FreeSpace: ") })
        // Takes the first node that has the switch's label among its texts and also has a click
        // action.
        val switch = nodes(root).first { "Record Sleep Tracking" in texts(it) && SemanticsActions.OnClick in it.config }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's posted work run before the setting is read.
        ShadowLooper.idleMainLooper()
        assertEquals(!before, settings.saveAudioFromNightScreen)
    }
}
