package app.bedtime.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.GradientButton
import buttons.PlainTextButton
import com.dorbenor.app.R
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography

/**
 * The bedtime-reminder prompt: a title, a line on what the reminder does, a button that turns it on and a
 * link that closes the prompt. Either click ends with [onClose].
 */
@Composable
fun ReminderViewModel.ReminderScreen(onClose: () -> Unit) {
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    val typography = LocalTypography.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimens.sheetPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onboarding_bedtime_reminder_title),
            textAlign = TextAlign.Center,
            style = typography.title,
            color = colors.textPrimary
        )
        Text(
            text = stringResource(R.string.sheets_bedtime_reminder_body),
            textAlign = TextAlign.Center,
            style = typography.body,
            color = colors.textSecondary
        )
        GradientButton(onClick = { onContinueClicked(); onClose() }) {
            Text(text = stringResource(R.string.sheets_bedtime_reminder_turn_on), style = typography.button)
        }
        PlainTextButton(onClick = { onCloseClicked(); onClose() }) {
            Text(text = stringResource(R.string.sheets_bedtime_reminder_not_now), style = typography.link, color = colors.accent)
        }
    }
}
