/*
 * Starts its own Koin from AppModule.module on a plain Application and drives
 * SoundRecordingSettingsViewModel with option clicks. After each click it reads back both the
 * SettingsStore and the rows the view model exposes. The settings are put into a known state
 * before the view model is created. The rows are awaited because they only appear once the main
 * looper has run. Koin is stopped in finally, so a failed assert leaves no context behind.
 */
package app.recordings

import android.app.Application
import android.os.Looper
import app.di.AppModule
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsGroup
import app.settings3.TitledToggleItem
import com.dorbenor.app.ui.settings.recordings.SoundRecordingSettingsOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundRecordingSettingsViewModelTest {

    /**
     * Idles the main looper until done holds or 10 s pass. A timeout does not fail here.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Every top-level item is cast to SettingsGroup and the group rows are flattened, so any item
     * that is not a group throws ClassCastException.
     */
    private fun rows(viewModel: SoundRecordingSettingsViewModel) =
        viewModel.state.value.items.flatMap { (it as SettingsGroup).items }

    /** The switch turns recordings on in the settings; the start delay moves to the next preset. */
    @Test
    fun rowsChangeTheRecordingSettings() {
        val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(AppModule.module) }.koin
        try {
            // The SleepSoundSource binding is cast to SettingsStore so that the test can write its
            // fields directly.
            val settings = koin.get<SleepSoundSource>() as SettingsStore
            settings.soundRecordingsEnabled = false
            settings.soundRecordingsStartDelay = 10.minutes
            val viewModel = koin.get<SoundRecordingSettingsViewModel>()
            waitFor { rows(viewModel).isNotEmpty() }
            // With recordings off and a 10-minute delay, the groups hold four rows in all.
            assertEquals(4, rows(viewModel).size)

            // The asserts follow the click without any waiting, so the click must update both the
            // store and the rows before it returns.
            viewModel.onActionSelected(DebugOptionClick(SoundRecordingSettingsOption.ENABLE_RECORDINGS))
            assertTrue(settings.soundRecordingsEnabled)
            assertTrue(rows(viewModel).filterIsInstance<TitledToggleItem>().single().enabled)

            // From 10 minutes the next preset is 15 minutes, and the delay row's subtitle then
            // reads 15m as plain text.
            viewModel.onActionSelected(DebugOptionClick(SoundRecordingSettingsOption.START_DELAY))
            assertEquals(15.minutes, settings.soundRecordingsStartDelay)
            val delayRow = rows(viewModel).filterIsInstance<ClickableItem>().first { it.data == SoundRecordingSettingsOption.START_DELAY }
            assertEquals("15m", (delayRow.subtitle as app.res.DialogText.Plain).value)
        } finally {
            stopKoin()
        }
    }
}
