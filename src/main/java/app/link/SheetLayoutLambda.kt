/*
 * Supplies the button area of the sheet: a full-width column with the primary share button and,
 * when a second action is given, a secondary button below it. screenLayout takes its button
 * modifier and spacing from the ScreenDefaults it is handed, while modalSheet hands the same two
 * callbacks to sadStateContent.
 */
package app.link

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorbenor.app.R
import app.subscription.upgrade.sadStateContent
import theme.LocalColors
import app.layout.ScreenDefaults
import spacer.VerticalSpacer
import app.theme.alphaOnPress
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton

class SheetLayoutLambda(
    private val kind: Int,
    private val onMainButtonClick: () -> Unit,
    private val onCloseClick: (() -> Unit)?,
) {
    @Composable
    fun screenLayout(scaffoldPadding: ScreenDefaults) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            PrimaryButton(
                onMainButtonClick,
                scaffoldPadding.buttonModifier(),
                LocalColors.current.primaryButtonColors,
                content = { Text(stringResource(R.string.referral_screen_share_now)) },
            )
            // The secondary button is only shown when a second action is given.
            val secondaryClick = onCloseClick
            if (secondaryClick != null) {
                // The gap is only added with the button, so a single-button sheet ends right under
                // the primary button.
                VerticalSpacer(scaffoldPadding.spacing)
                SecondaryButton(
                    secondaryClick,
                    Modifier.alphaOnPress(0.3f),
                    content = { Text(stringResource(R.string.onboarding_not_now)) },
                )
            }
        }
    }

    @Composable
    fun modalSheet(modalBottomSheet: ColumnScope) {
        // Both actions are passed on unchanged, so a null second action reaches sadStateContent as
        // null.
        sadStateContent(
            onMainButtonClick = onMainButtonClick,
            onCloseClick = onCloseClick,
        )
    }
}
