/*
 * Renders one piece of onboarding UI per call, with the mode chosen at construction. Mode 0 treats
 * the item as a lazy list position and draws one SelectableOption from state.options. Any other
 * mode treats the item as an OnboardingPage and draws that page. Callbacks are passed down
 * unchanged, so every click reaches the same OnboardingCallbacks instance.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.onboarding.model.OnboardingUiState as OnboardingState
import app.subscription.paywall.SubscriptionPaywall
import app.subscription.success.SubscriptionSuccessContent
import app.support.AppHelpers
import app.util.Positions
import app.widgets.SelectableOption
import com.dorbenor.app.ui.onboarding.OnboardingPage

class OnboardingContentRenderer(
    val state: OnboardingState,
    val callbacks: OnboardingCallbacks,
    val mode: Int
) {
    @Composable
    fun Content(item: Any?) {
        when (mode) {
            0 -> {
                // Lazy list item: one selectable option
                val position = item as Int
                val key = Positions.keyAt(position)
                val selected = state.options.selected[key]
                // remember keeps one click lambda per callbacks and key pair across recompositions
                // instead of allocating a new one each time.
                val onClick = remember(callbacks, key) { { callbacks.onOptionClick(key) } }
                SelectableOption(onClick, AppHelpers.resourceString(state.options.labels[key]), selected, null)
            }
            else -> {
                val page = item as OnboardingPage
                // Dispatch is by ordinal, so reordering OnboardingPage entries changes which page
                // each shows; an ordinal above 7 throws NoWhenBranchMatchedException.
                when (page.ordinal) {
                    0 -> FirstPage(state, callbacks)
                    1 -> SecondPage(callbacks)
                    2 -> ThirdPage(state, callbacks)
                    3 -> FourthPage(state, callbacks)
                    4 -> FifthPage(callbacks)
                    5 -> SixthPage(state, callbacks)
                    6 -> SeventhPage(state, callbacks)
                    7 -> if (state.subscription.isSubscribed) {
                        SubscriptionSuccessContent(callbacks, null)
                    } else {
                        SubscriptionPaywall(state.subscription, callbacks)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
