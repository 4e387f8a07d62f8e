/*
 * Shows the referral success sheet from the view model's state: a title, then the end of the free
 * period (only when it is known) and a full-width close button. Every text takes textPrimary
 * through LocalContentColor.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import text.AppText
import theme.LocalColors

/** The referral success sheet: its title, the end of the free period and a button that closes it. */
@Composable
fun ReferralContent(viewModel: ReferralViewModel) {
    // Reading the state's value during composition subscribes this sheet, so it recomposes when
    // the end date is set or cleared.
    val until = viewModel.uiState.state.value
    // Its texts read light on the sheet's dark fill.
    CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AppText(text = stringResource(R.string.referral_success_title))
        // While the end is null, only the title and the button show.
        if (until != null) {
            AppText(text = stringResource(R.string.referral_success_until, until.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))))
        }
        // Closing goes through the view model's onCloseClicked; nothing here changes the state.
        Button(onClick = viewModel::onCloseClicked, modifier = Modifier.fillMaxWidth()) {
            AppText(text = stringResource(R.string.referral_success_button))
        }
    } }
}
