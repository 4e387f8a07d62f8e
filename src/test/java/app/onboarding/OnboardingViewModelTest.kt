package app.onboarding

import app.settings.SettingsStore
import com.dorbenor.app.ui.onboarding.OnboardingGoal
import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Onboarding's view model as the app's Koin (started by the manifest's SensApplication) builds it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSurveyAnswerIsKeptAndContinueOnTheLastPageEndsOnboarding() {
        val koin = GlobalContext.get()
        val settings = koin.get<SettingsStore>()
        val viewModel = koin.get<OnboardingViewModel> { parametersOf(OnboardingSource.APP_FIRST_START) }
        val events = mutableListOf<OnboardingEvent>()
        viewModel.events.observeForever { events.add(it) }

        // The goals page: "fall asleep easier" is stored and turns on the meditations alert; the newsletter page
        // follows (English has a mailing list).
        viewModel.showPage(OnboardingPage.Goals)
        viewModel.onGoalSelected(OnboardingGoal.FallAsleepEasier)
        viewModel.onContinueClicked()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("fall_asleep_easier"), settings.onboardingGoalsSelected)
        assertTrue(settings.showFeatureAlertMeditations)
        assertEquals(OnboardingPage.Newsletter, viewModel.uiState.page)

        // No page follows the last one: onboarding is done.
        viewModel.showPage(OnboardingPage.Subscribe)
        viewModel.onContinueClicked()
        ShadowLooper.idleMainLooper()
        assertEquals(OnboardingEvent.Done, events.last())
    }
}
