package com.dorbenor.app.ui.sounds.gentleawakening

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import app.settings.SelectedSounds
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.settings2.MixerViewModel
import app.settings2.UpgradeRoute
import app.theme2.SettingsGentleAwakeningOnOffButton
import com.dorbenor.app.model.SoundCategory
import java.util.concurrent.TimeUnit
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
import testing.await
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/** The gentle awakening screen (its page SettingsContentLambda), with its view model from the app's Koin: a tap on a sound (its title light on the dark page) checks it and stores it as the gentle awakening sound. */
@RunWith(RobolectricTestRunner::class)
class GentleAwakeningFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTapOnASoundStoresItAsTheGentleAwakeningSound() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        settings.gentleAwakeningsAllowed = true
        settings.gentleAwakenings = SelectedSounds(emptyMap(), SoundCategory.Originals)
        val fragment = GentleAwakeningFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = (fragment.viewModel as Lazy<*>).value as MixerViewModel
        var item = viewModel.state.categoryItems[SoundCategory.Originals]?.firstOrNull { !it.sound.isActive }
        for (i in 0 until 50) {
            if (item != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            item = viewModel.state.categoryItems[SoundCategory.Originals]?.firstOrNull { !it.sound.isActive }
        }
        val sound = item!!
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(false, sound.isChecked)

        // The screen's page (SettingsContentLambda) lists the sounds in a LazyColumn; its view is made again once they are
        // loaded, as on a return to the screen (under Robolectric the lazy list doesn't take up items loaded after its
        // first measure).
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).toString(), sound.title in texts(root))
        // The page's texts read light on its dark page (ScreenScaffold).
        assertTrue(textColor(nodes(root).last { texts(it) == listOf(sound.title) }).luminance() > 0.5f)
        val row = nodes(root).first { sound.title in texts(it) && SemanticsActions.OnClick in it.config }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(setOf(sound.id), settings.gentleAwakenings.ids[SoundCategory.Originals])
    }

    @Test
    fun theOnOffTileAsksForAccessAndTheVolumeTileStepsTheVolume() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        settings.gentleAwakeningEnabled = true
        fun open(): GentleAwakeningFragment = GentleAwakeningFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        fun viewModel(fragment: GentleAwakeningFragment) = (fragment.viewModel as Lazy<*>).value as MixerViewModel

        // A free user without access: gentle awakening goes off and the upgrade screen is asked for.
        val free = viewModel(open())
        free.onSunriseClicked()
        assertEquals(false, settings.gentleAwakeningEnabled)
        assertEquals(UpgradeRoute(SettingsGentleAwakeningOnOffButton.INSTANCE), free.events.value)

        // With gentle awakenings allowed the tile turns it on; the volume tile shows the level (65, Medium) and a tap
        // steps it to the next one.
        settings.gentleAwakeningsAllowed = true
        val fragment = open()
        await { viewModel(fragment).state.isCustomSelected }
        viewModel(fragment).onSunriseClicked()
        assertEquals(true, settings.gentleAwakeningEnabled)
        val root = ((fragment.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        nodes(root).first { "Medium" in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(95, settings.volumeGentleAwakening)
    }
}
