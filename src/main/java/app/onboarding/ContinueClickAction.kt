/*
 * Advances onboarding to the next page that should be shown, or ends it. Pages are ordered by
 * frame rather than by declaration order. Each loop step picks the page whose frame is exactly one
 * higher and asks the view model whether to skip it. For example, from frame 3 with frame 4
 * skipped, the walk lands on frame 5.
 */
package app.onboarding

import com.dorbenor.app.ui.onboarding.OnboardingPage
import com.dorbenor.app.ui.onboarding.OnboardingSource

internal class ContinueClickAction(
    private val viewModel: OnboardingViewModel,
) {
    suspend fun invoke() {
        var nextPage: OnboardingPage?
        var page = viewModel.uiState.page
        while (true) {
            nextPage = OnboardingPage
                .entries
                .firstOrNull { it.frame == page.frame + 1 }
            // No page has the next frame, either after the last page or after every remaining page
            // was skipped, so onboarding ends here.
            if (nextPage == null) {
                viewModel.events.send(OnboardingEvent.Done)
                if (viewModel.onboardingSource ==
                    OnboardingSource.APP_FIRST_START
                ) {
                    viewModel.analytics.logEvent(
                        "onboarding_completed",
                        "onboarding_animation_a",
                        null,
                    )
                    viewModel.analytics.funnelTracker.track(
                        "onboarding_completed",
                    ) { it.putString("variation", "onboarding_animation_a") }
                }
                return
            }
            page = nextPage
            val isSkipped = viewModel.shouldSkipPage(page)
            if (!isSkipped) {
                break
            }
        }
        // Only the first unskipped page is moved to, so skipped pages are never shown or logged as
        // frames.
        viewModel.moveToPage(page)
    }
}
