/*
 * Lays out a full-screen column, centred both ways and padded by the screen padding, that holds a
 * headline text and the onboarding's bottom button. The button does nothing but call the start
 * callback it is given, so what follows the success screen is decided by ScreenCallbacks.
 */
package app.subscription.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingButtons
import app.theme3.AppDimens
import app.upgrade.ScreenCallbacks
import com.dorbenor.app.R
import androidx.compose.ui.res.stringResource
import theme.LocalAppTypography

/** Shown once a subscription went through: a thank-you and Continue, which ends the step (ScreenCallbacks.start). */
@Composable
fun SubscriptionSuccessContent(callbacks: ScreenCallbacks, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier; fillMaxSize and the padding are chained
    // after whatever the caller passed.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_subscribed), style = LocalAppTypography.current.headlineSmall)
        // The button's own bottom padding is turned off; the column's screen padding still spaces
        // it from the edge.
        OnboardingButtons.BottomButton({ callbacks.start() }, withBottomPadding = false)
    }
}
