package app.home2

import android.os.Looper
import app.main.screen.MainActivityLambda
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.MainActivity
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The round Sleep button: without the mic the mic sheet opens; "Not now" on it goes on to the night screen. */
@RunWith(RobolectricTestRunner::class)
class StartSleepSessionViewModel2Test {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(millis: Long = 10_000L, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun sleepAsksForTheMicThenStartsTheNight() {
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        settings.showPositionBeforeSleeping = false
        settings.showRenleFenBeforeSleeping = false
        settings.soundRecordingsEnabled = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(1_000L) { false }

        MainActivityLambda(activity, 1).invoke()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("MicPermissionBottomSheet") as MicPermissionBottomSheet? }
        waitFor { sheet() != null }
        assertEquals(false, activity.isFinishing)

        sheet()!!.viewModel.onNotNowClick()
        waitFor { activity.isFinishing }
        assertEquals(NightScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
