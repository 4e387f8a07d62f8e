package app.prirovel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.sleep.async.SleepSessionRepo
import app.ui.logoptions.LogOptionsFragment
import chart.SleepChartArgs
import com.dorbenor.app.R
import com.dorbenor.app.model.PersonalGoalTier
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import databinding.FragmentPersonalizationViewBinding
import app.settings.SettingsStore
import fragments.withArgs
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
import testing.await

/** The session options' "update goals" row opens the personalisation sheet, where each goal's tier is picked and stored. */
@RunWith(RobolectricTestRunner::class)
class PersonalisationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun updateGoalsOpensThePersonalisationSheetWhereAPickedTierIsStored() {
        val sessionId = runBlocking { GlobalContext.get().get<SleepSessionRepo>().setReferenceDate(1_700_000_000_000L).sleepSessionId }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LogOptionsFragment().withArgs(SleepChartArgs(sessionId, 12)).show(activity.supportFragmentManager, "LogOptions")
        await { activity.supportFragmentManager.findFragmentByTag("LogOptions")?.view != null }

        activity.supportFragmentManager.findFragmentByTag("LogOptions")!!.requireView().findViewById<View>(R.id.optionUpdateGoals)!!.performClick()
        await { activity.supportFragmentManager.findFragmentByTag("PersonalisationBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PersonalisationBottomSheet") as PersonalisationFragment
        val item = (sheet.binding.value as FragmentPersonalizationViewBinding).sleepDuration

        // Collapsed, the item shows the chosen tier alone: a tap on it expands the item, a tap on another tier picks it.
        item.binding.tier1.goalContainer.performClick()
        assertTrue(item.binding.tier3.goalContainer.isShown)
        item.binding.tier3.goalContainer.performClick()

        assertEquals(PersonalGoalTier.TIER_3.id, GlobalContext.get().get<SettingsStore>().tierSleepDuration)
        assertEquals(PersonalGoalTier.TIER_3, GlobalContext.get().get<PersonalGoalRepository>().readTier(PersonalGoalConfigType.SLEEP_DURATION))
        assertTrue(item.binding.tier3.radio.isChecked && !item.binding.tier1.radio.isChecked)

        // Each item binds its own goal: the fell-asleep item names it, shows its tiers' figures and stores its own tier.
        val fellAsleep = (sheet.binding.value as FragmentPersonalizationViewBinding).asleepTime
        assertEquals("Fell asleep", fellAsleep.binding.goalName.text.toString())
        fellAsleep.binding.tier1.goalContainer.performClick()
        assertTrue(fellAsleep.binding.tier2.itemGood.labelText.text.isNotEmpty())
        fellAsleep.binding.tier2.goalContainer.performClick()
        assertEquals(PersonalGoalTier.TIER_2.id, GlobalContext.get().get<SettingsStore>().tierFellAsleep)
        // The wake-up item's middle tier, between two earlier times, reads as a dash.
        assertEquals("-", (sheet.binding.value as FragmentPersonalizationViewBinding).wakeupTime.binding.tier1.itemOkay.labelText.text.toString())
    }
}
