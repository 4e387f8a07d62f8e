package app.onboarding

import androidx.compose.runtime.Composable
import app.onboarding.model.OnboardingUiState

// The pages that OnboardingContentRenderer shows by OnboardingPage ordinal, under its names, handed
// on to the steps of OnboardingScreens: the intro video, the sleepers' ratings, the notification explainer
// (bell and pointing hand over the permission dialog's two answers), the goals, the newsletter, the
// e-mail step (its field holds the address that page 5 signs up; the mailing list calls it the
// name) and the bedtime reminder step (the hour wheel and the weekday row of the reminder's form,
// as the reminder editor has them).

@Composable
internal fun FirstPage(state: OnboardingUiState, callbacks: OnboardingCallbacks) = VideoStep(state, callbacks)

@Composable
internal fun SecondPage(callbacks: OnboardingCallbacks) = RatingStep(callbacks)

@Composable
internal fun ThirdPage(state: OnboardingUiState, callbacks: OnboardingCallbacks) = WelcomeStep(state, callbacks)

@Composable
internal fun FourthPage(state: OnboardingUiState, callbacks: OnboardingCallbacks) = GoalStep(state, callbacks)

@Composable
internal fun FifthPage(callbacks: OnboardingCallbacks) = MailingListSection(callbacks)

@Composable
internal fun SixthPage(state: OnboardingUiState, callbacks: OnboardingCallbacks) = NameStep(state, callbacks)

@Composable
internal fun SeventhPage(state: OnboardingUiState, callbacks: OnboardingCallbacks) = AgeStep(state, callbacks)
