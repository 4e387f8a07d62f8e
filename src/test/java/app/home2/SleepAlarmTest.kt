package app.home2

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.alarm4.AlarmHost
import app.alarm4.PremiumStateManager
import app.alarm5.AlarmLabelFormatter
import app.billing2.FreePremiumStatus
import app.billing2.ReferralToken
import app.priralor.PriraLorToken
import app.settings.SettingsStore
import app.theme3.AppColors
import app.settings.SleepSoundSource
import app.time.TimeOfDay
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.WakeUpWindow
import com.dorbenor.app.ui.sleep.SleepFragment
import com.dorbenor.ui.widget.SleepTimePickerType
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
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.reviveComposeMainDispatcher
import testing.nodes
import testing.textColor
import testing.texts
import time.Clock2

/**
 * The home screen's alarm picker stores the alarm; a smart alarm's label shows its wake window, a standard one only the
 * time. An alarm and a picker step stored elsewhere reach the home screen, and so does a referral reward's days left;
 * the screen draws on the app's background.
 */
@RunWith(RobolectricTestRunner::class)
class SleepAlarmTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPickedAlarmIsStoredAndLabelledWithItsWindow() {
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        settings.wakeupWindow = WakeUpWindow.MINS_20
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val home = (host.childFragmentManager.primaryNavigationFragment as SleepFragment).viewModel as StartSleepSessionViewModel
        val labels = koin.get<AlarmLabelFormatter>()

        home.onAlarmPicked(TimeOfDay(700), SleepTimePickerType.Smart)
        assertEquals(700, settings.alarmTime)
        assertEquals(AlarmType.SMART_ALARM, settings.alarmType)
        assertEquals("6:40 - 7:00 AM", labels.formatAlarmSoundLabel(koin.get<AlarmHost>().currentAlarm))

        home.onAlarmPicked(TimeOfDay(2330), SleepTimePickerType.Standard)
        assertEquals(AlarmType.STANDARD_ALARM, settings.alarmType)
        assertEquals("11:30 PM", labels.formatAlarmSoundLabel(koin.get<AlarmHost>().currentAlarm))
    }

    /** Opens the home screen: its view model's screen state, and the texts that the screen shows. */
    private fun openHome(): Pair<SleepAlarmViewModel, () -> List<String>> {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as SleepFragment
        return (home.viewModel as StartSleepSessionViewModel).textHolder to {
            texts(((home.view as ComposeView).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }
                .semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    @Test
    fun aStoredAlarmAndPickerStepReachTheHomeScreen() {
        val koin = GlobalContext.get()
        val (uiState, shown) = openHome()

        // Stored elsewhere than the home picker: the screen's alarm summary and its picker follow.
        koin.get<AlarmHost>().setCallback { copy(time = TimeOfDay(615), type = AlarmType.STANDARD_ALARM) }
        (koin.get<SleepSoundSource>() as SettingsStore).alarmPickerMinutesStep = 1
        await { "6:15 AM" in shown() && uiState.dayIndices.intValue == 1 }
        assertEquals(615, uiState.alarmScope!!.getTimeValue())
        assertEquals(SleepTimePickerType.Standard, uiState.alarmScope!!.getSelectedType())
    }

    /** A free user's referral reward reaches the home screen: the referrals badge shows its days left. */
    @Test
    fun aReferralRewardShowsItsDaysLeftOnTheBadge() {
        val (uiState, shown) = openHome()
        assertFalse(uiState.showReferrals.value)

        @Suppress("UNCHECKED_CAST")
        val tokens = setOf(ReferralToken(Clock2.now().plusDays(5).plusHours(1))) as Set<PriraLorToken>
        GlobalContext.get().get<PremiumStateManager>().updateStatus(FreePremiumStatus(tokens))
        await { uiState.referralDaysLeft.value == 5 && "5" in shown() }
    }

    /** The home screen's wheel digits read light, and under the bar's padding the app's navy gradient goes on. */
    @Test
    fun theHomeDrawsOnTheAppsBackground() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val root = ((view.getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }).semanticsOwner.unmergedRootSemanticsNode
        val digits = nodes(root).filter { texts(it).singleOrNull()?.all(Char::isDigit) == true }
        assertTrue(digits.isNotEmpty() && digits.all { textColor(it).luminance() > 0.5f })
        assertEquals(AppColors.Default.backgroundGradient.last().second.toArgb(), (view.background as ColorDrawable).color)
    }
}
