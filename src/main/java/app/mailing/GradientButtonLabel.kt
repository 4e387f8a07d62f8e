package app.mailing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppDimens
import theme.LocalAppTypography
import com.dorbenor.app.R

/**
 * Gradient button label that reads "stay updated" while the mailing data is loading and
 * "sign up" otherwise.
 */
@Composable
internal fun RowScope.SignUpButtonLabel(state: MailingState) {
    // Only the loading state changes the text. Every other state, including Overview and
    // SignUpOrEdit, reads as sign up.
    val label = if (state is NewsletterLoadingState) {
        stringResource(R.string.mailing_stay_updated)
    } else {
        stringResource(R.string.mailing_sign_up)
    }
    Text(
        label,
        Modifier.padding(horizontal = LocalAppDimens.current.buttonLabelPadding),
        style = LocalAppTypography.current.button,
    )
}

/**
 * Gradient button label of the sign-up sheet: "update" when an existing address is edited,
 * "sign up" for a new one and "stay updated" in every other state.
 */
@Composable
internal fun RowScope.SignUpOrEditButtonLabel(state: MailingState) {
    val label = when {
        // The isEdit branch must stay ahead of the plain SignUpOrEdit check, or an edit would be
        // labelled as sign up.
        state is SignUpOrEdit && state.isEdit -> stringResource(R.string.sign_up_msg_update)
        state is SignUpOrEdit -> stringResource(R.string.mailing_sign_up)
        else -> stringResource(R.string.mailing_stay_updated)
    }
    Text(
        label,
        Modifier.padding(horizontal = LocalAppDimens.current.buttonLabelPadding),
        style = LocalAppTypography.current.button,
    )
}
