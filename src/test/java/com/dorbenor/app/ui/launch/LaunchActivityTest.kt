/*
 * Checks which screen LaunchActivity opens, depending on the settings and on the intent it gets
 * from Koin. Each test adjusts the Koin-held settings or the files first, then builds the launch
 * activity and reads the next activity it started from its shadow. When the choice is made
 * asynchronously, nextStartedBy polls for it. In every case the launch screen's next screen is
 * checked by class name, and some cases also check the extras it was handed.
 */
package com.dorbenor.app.ui.launch

import android.os.Looper
import app.settings.SleepSoundSource
import com.dorbenor.app.MainActivity
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingSource
import org.junit.After
import app.alarm4.InsightsStore
import com.dorbenor.app.ui.night.NightScreenActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.dorbenor.app.R
import java.io.File
import testing.await

/**
 * The app's start: the manifest's SensApplication starts Koin through its own start lambda, and LaunchActivity hands
 * the launch screen's next screen to its navigation (SwitchLambda kind 25), which opens it and closes the launch screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * Koin is global and the app object starts it again in each test.
     */
    @After
    fun tearDown() {
        // Without this, the next test's SensApplication would fail to start Koin a second time.
        stopKoin()
    }

    @Test
    fun theFirstStartOpensOnboardingAndClosesTheLaunchScreen() {
        // Robolectric builds the application class named in the manifest, so this shows that
        // SensApplication, not a plain Application, is the app under test.
        assertTrue(RuntimeEnvironment.getApplication() is SensApplication)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Idling lets the launch screen make its choice and start the next activity in this test.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started intent can be read only once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // Onboarding is told through this extra that it was reached from the app's first start.
        assertEquals(OnboardingSource.APP_FIRST_START, next.getSerializableExtra("extra_onboarding_source"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCompletedOnboardingOpensTheMainScreen() {
        // Setting the flag on the Koin-held settings before the activity is built changes the
        // route the launch screen takes.
        GlobalContext.get().get<SleepSoundSource>().onboardingCompleted = true

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // No deep link: the home screen, which is MainActivity with no screen requested.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // A location_id of 0, the default when the extra is missing, means no particular screen
        // was requested.
        assertEquals(0, next.getIntExtra("location_id", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlogDeepLinkToAKnownArticleOpensItInTheMainScreen() {
        GlobalContext.get().get<SleepSoundSource>().onboardingCompleted = true
        // The stored article's websiteUrlString ends in good-sleep, the same last segment as the
        // link, and its analyticsTag is tag_good, the id expected below.
        File(RuntimeEnvironment.getApplication().filesDir, "insights.json").writeText(
            """[{"title":"t","heroImageName":"h","category":"Lifestyle","hexString":"a1","analyticsTag":"tag_good","new":false,""" +
                """"websiteUrlString":"https://nightrest.example/nightrest-blog/good-sleep","content":[]}]""",
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java).putExtra("deep_link", "app://blog/good-sleep")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // With a deep link, the choice is made asynchronously, so the test polls for the started
        // activity.
        val next = nextStartedBy(activity)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(R.id.navigation_insights_article, next.getIntExtra("location_id", 0))
        // The article's id reaches MainActivity inside the "args" bundle, next to the destination
        // in location_id.
        assertEquals("tag_good", next.getBundleExtra("args")!!.getString("id"))
        // The article page finds the article by the id that the link hands on.
        val article = runBlocking { withTimeout(5_000L) { GlobalContext.get().get<InsightsStore>().getInsightsUseCase("tag_good").filterNotNull().first() } }
        assertEquals("t", article.title)
    }

    @Test
    fun duringANightTheLauncherOpensTheNightScreenAndTheNightGoesOn() {
        val settings = GlobalContext.get().get<SleepSoundSource>()
        settings.onboardingCompleted = true
        // A recording start time an hour ago (3,600,000 ms) stands for a night that is in
        // progress.
        settings.activeRecordingStartTime = System.currentTimeMillis() - 3_600_000L

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = nextStartedBy(activity)
        assertEquals(NightScreenActivity::class.java.name, next.component!!.className)
        // The night's service is not stopped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService)
    }

    /** The activity that [activity] starts, once the launch view model has chosen it (ten seconds at most). */
    private fun nextStartedBy(activity: LaunchActivity): Intent {
        // The first intent found is kept, because a later read of nextStartedActivity would
        // already be empty.
        var next: Intent? = null
        // testing.await polls this check for up to ten seconds.
        await { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        // If no activity was started in time, next is still null and this line fails the test.
        return next!!
    }
}
