/*
 * Robolectric tests that take the sound-check view model, settings and mandala view from the
 * global Koin container. The first two tests run the onboarding flow: selectAndNavigate moves the
 * view model to the all-done screen, and commitSelection moves it on and writes the tone into
 * settings. They also check how a saved screen key is restored. The last test lays out a mandala
 * view and switches it to preview. tearDown stops Koin so that each test starts from a fresh
 * container.
 */
package app.screens

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.lifecycle.SavedStateHandle
import app.mandala2.MandalaView
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.ToneSettingsItem
import com.motionscape.belmenia.theme.MandalaTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class ToneOnboardingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun notHearingTheFirstToneLeadsToAllDoneAndSavingStoresIt() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<SoundCheckViewModel> { parametersOf(SavedStateHandle()) }
        // Runs the work already posted to the main looper, so the view model has settled before
        // the test drives it.
        shadowOf(Looper.getMainLooper()).idle()
        // Calling with true and the all-done destination must put that screen in uiState, as the
        // next assertion checks.
        viewModel.selectAndNavigate(true, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BelmeniaAllDoneScreen.BELMENIA_ALL_DONE, viewModel.uiState.currentScreen)

        viewModel.commitSelection(AgeToneScreen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AgeToneScreen, viewModel.uiState.currentScreen)
        // The SleepSoundSource binding is cast to SettingsStore to read its fields; the cast
        // throws if Koin binds a different implementation.
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        assertEquals(ToneSettingsItem.Low.frequency, settings.toneFrequency)
        assertTrue(settings.hasFinishedToneOnboarding)
    }

    @Test
    fun aSoundCheckRecreatedOnTheAllDoneScreenShowsItAgain() {
        // The handle is seeded under "latestScreenId" with the all-done key, as state restored
        // after recreation would be, so the new view model must start on that screen.
        val handle = SavedStateHandle(mapOf("latestScreenId" to BelmeniaAllDoneScreen.BELMENIA_ALL_DONE.key))
        val viewModel = GlobalContext.get().get<SoundCheckViewModel> { parametersOf(handle) }
        assertEquals(BelmeniaAllDoneScreen.BELMENIA_ALL_DONE, viewModel.uiState.currentScreen)
        // restore maps a screen key back to a state; the !! fails the test if the key is not
        // recognised.
        assertEquals(AgeToneScreen, ToneSettingsViewModel.stateSaver.restore(AgeToneScreen.key)!!.currentScreen)
    }

    @Test
    fun theMandalaSwitchedToPreviewDrawsOneSetOfLayers() {
        val view = MandalaTheme.RAINBOW.createView(RuntimeEnvironment.getApplication()) as MandalaView
        // An exact 400 px spec on both axes gives a 400×400 view, and reset runs only after
        // measure and layout, so it builds layers for that size.
        val size = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        view.measure(size, size)
        view.layout(0, 0, 400, 400)
        view.reset()
        val layers = view.shapeLayers.size
        assertTrue(layers > 0)

        // Switching to preview must keep the layer count unchanged rather than add a second set.
        view.setPreview(true)
        assertEquals(layers, view.shapeLayers.size)
    }
}
