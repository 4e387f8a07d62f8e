/*
 * Lays out the upgrade page's closing choice as a column pinned to the bottom of the screen: a
 * full-width subscribe button above a text-style button for not now, each passing its tap straight
 * to the matching callback. A null modifier falls back to a bare Modifier, so callers may omit it.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screen.AppButton
import app.theme3.AppDimens
import app.ui.button.TextActionButton
import com.dorbenor.app.R

/** The offered plan's choice at the foot of the upgrade page: subscribe to it ([onSubscribe]) or close ([onClose]). */
@Composable
fun PlanList(onSubscribe: () -> Unit, onClose: () -> Unit, modifier: Modifier?) {
    // Filling the whole size first and then wrapping the height to the bottom keeps both buttons
    // at the bottom edge rather than the top.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().wrapContentHeight(Alignment.Bottom).padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppButton(onClick = onSubscribe, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_subscribe)) }
        TextActionButton(onClick = onClose) { Text(stringResource(R.string.onboarding_not_now)) }
    }
}
