package app.ui.freesounds

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.help.ui.ScreenActionReference
import app.main.screen.PresetSounds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The free sounds sheet as the manual tests open it, with the app's Koin: it lists the preset sounds, one plays at a
 * time, and its continue button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FreeSoundsCongratsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetPlaysOneSoundAtATimeAndContinueClosesIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sheet = FreeSoundsCongratsFragment()
        sheet.show(controller.get().supportFragmentManager, "ExtraFreeSoundsUnlockedBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.viewModel
        val items = viewModel.uiState.items
        assertEquals(PresetSounds.presetSounds.size, items.size)
        viewModel.onItemClicked(items[0])
        viewModel.onItemClicked(items[1])
        assertEquals(listOf(false, true), items.take(2).map { it.isPlaying })

        // The continue button's action (FreeSoundsContentLambda), as a tap runs it.
        ScreenActionReference(viewModel, 18).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
