package com.dorbenor.app.ui.track

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.alarm4.PremiumStateManager
import app.billing2.ActivePremiumStatus
import app.database.SleepSession
import app.premium.AppDatabaseDaoProvider
import app.settings.SettingsStore
import app.track.TrackScreenState
import app.ui.logoptions.LogOptionsFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.await

/** The Track tab's menu opens the options sheet (LogOptionsFragment) of the night in view. */
@RunWith(RobolectricTestRunner::class)
class TrackMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMenuOpensTheOptionsSheetOfTheSelectedNight() {
        val koin = GlobalContext.get()
        // A real night stored (paid, set here among the tests only: unpaid users are shown the demo nights, which have
        // no options).
        koin.get<SettingsStore>().hasSessions = true
        koin.get<PremiumStateManager>().updateStatus(ActivePremiumStatus(emptySet(), true))
        val sessionId = runBlocking {
            AppDatabaseDaoProvider(koin.get<AppDatabase>()).inactiveSessionDao().insert(SleepSession(
                referenceDate = 1_700_000_000_000L, utcOffset = 0.0, durationSeconds = 27_000.0,
                devicePlacement = DevicePlacement.entries.first(), mergeSessionState = MergeSessionState.entries.first(),
                adjustedYMD = 20231114,
            ))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        shadowOf(Looper.getMainLooper()).idle()
        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        await { (track.viewModel.getUiState() as? TrackScreenState)?.getSelectedSession() != null }
        assertEquals(sessionId, (track.viewModel.getUiState() as TrackScreenState).getSelectedSession()!!.sleepSessionId)

        track.viewModel.onMenuClicked()
        await { activity.supportFragmentManager.findFragmentByTag("LogOptionsFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("LogOptionsFragment") as LogOptionsFragment
        assertEquals(sessionId, sheet.requireArguments().getLong("ARG_SESSION_ID"))
    }
}
