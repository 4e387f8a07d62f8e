package app.prirovel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.sleep.async.SleepSessionRepo
import app.ui.logoptions.LogOptionsFragment
import chart.SleepChartArgs
import com.dorbenor.app.R
import fragments.withArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.await

/** The session options' "update goals" row opens the personalisation sheet, whose view model comes from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class PersonalisationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun updateGoalsOpensThePersonalisationSheetWithItsViewModel() {
        val sessionId = runBlocking { GlobalContext.get().get<SleepSessionRepo>().setReferenceDate(1_700_000_000_000L).sleepSessionId }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LogOptionsFragment().withArgs(SleepChartArgs(sessionId, 12)).show(activity.supportFragmentManager, "LogOptions")
        await { activity.supportFragmentManager.findFragmentByTag("LogOptions")?.view != null }

        activity.supportFragmentManager.findFragmentByTag("LogOptions")!!.requireView().findViewById<View>(R.id.optionUpdateGoals)!!.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("PersonalisationBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PersonalisationBottomSheet") as PersonalisationFragment
        assertNotNull(sheet.bindingRoot().findViewById<View>(R.id.sleepDuration))
        assertNotNull(sheet.viewModel)
    }
}
