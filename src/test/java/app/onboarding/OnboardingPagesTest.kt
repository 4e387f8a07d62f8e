package app.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import app.settings.SettingsStore
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.LocalTime
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/**
 * The onboarding pages as OnboardingActivity draws them: each page alone (the upgrade page's buttons on it only), the
 * goals under their titles, the name page, which keeps the name typed, and the bedtime reminder page, which saves the reminder of its wheel and weekdays; the
 * titles read light, and the upgrade page shows no price while the store offers no plan.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun root(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun screen(activity: OnboardingActivity): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idle()
        return root(activity.window.decorView)!!.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
    }

    /** Taps the node that shows [text], else the control beside it (a goal's checkbox), else its clickable container. */
    private fun tap(activity: OnboardingActivity, text: String) {
        val shown = nodes(screen(activity)).last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        val hit = (listOf(shown) + shown.parent!!.children + generateSequence(shown.parent) { it.parent })
            .first { SemanticsActions.OnClick in it.config }
        hit.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachPageShowsAloneAndTheReminderPageSavesItsReminder() {
        reviveComposeMainDispatcher()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
            .putExtra("extra_onboarding_source", OnboardingSource.APP_FIRST_START)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        assertFalse("Start my subscription" in texts(screen(activity)))

        activity.viewModel.showPage(OnboardingPage.Goals)
        tap(activity, "Fall asleep easier")
        assertEquals(setOf("fall_asleep_easier"), settings.onboardingGoalsSelected)

        // The name page asks for a name, and its field keeps what is typed.
        activity.viewModel.showPage(OnboardingPage.NewsletterEmail)
        assertTrue("What's your name?" in texts(screen(activity)))
        nodes(screen(activity)).single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Carol"))
        assertEquals("Carol", activity.viewModel.uiState.name.text)

        activity.viewModel.showPage(OnboardingPage.BedtimeReminder)
        assertTrue("Set a bedtime reminder" in texts(screen(activity)))
        // The title reads light on the dark pages.
        assertTrue(textColor(nodes(screen(activity)).last { texts(it) == listOf("Set a bedtime reminder") }).luminance() > 0.5f)
        activity.viewModel.uiState.age.value = 23
        tap(activity, "Sun")
        tap(activity, "Continue")
        val reminder = settings.bedtimeReminders.single()
        assertEquals(LocalTime.of(23, 0), reminder.time)
        assertEquals(0b1111110L, reminder.days)

        assertEquals(OnboardingPage.Subscribe, activity.viewModel.uiState.page)
        assertTrue("Start my subscription" in texts(screen(activity)))
        // The store answered without a plan: no price.
        assertEquals(UpgradeSubscriptionUiItem.DEFAULT, activity.viewModel.uiState.subscription.value)
        assertFalse(UpgradeSubscriptionUiItem.DEFAULT.getPrice() in texts(screen(activity)))
    }
}
