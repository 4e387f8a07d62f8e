package com.dorbenor.app.ui.launch

import android.os.Looper
import app.settings.SleepSoundSource
import com.dorbenor.app.MainActivity
import com.dorbenor.app.application.SensApplication
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.onboarding.OnboardingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start: the manifest's SensApplication starts Koin through its own start lambda, and LaunchActivity hands
 * the launch screen's next screen to its navigation (SwitchLambda kind 25), which opens it and closes the launch screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theFirstStartOpensOnboardingAndClosesTheLaunchScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is SensApplication)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals(OnboardingSource.APP_FIRST_START, next.getSerializableExtra("extra_onboarding_source"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCompletedOnboardingOpensTheMainScreen() {
        GlobalContext.get().get<SleepSoundSource>().onboardingCompleted = true

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // No deep link: the home screen, which is MainActivity with no screen requested.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("location_id", 0))
        assertTrue(activity.isFinishing)
    }
}
