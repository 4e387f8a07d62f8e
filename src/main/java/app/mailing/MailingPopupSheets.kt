package app.mailing

import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * OverviewFragment's content (MailingPopupSheet kind 0): the settings' mailing-list prompt (MailingListPrompt) in
 * the app theme; skip and proceed both call [onDismiss].
 */
@Composable
fun MailingPopupSheet(onDismiss: () -> Unit) =
    AppTheme { MailingListPrompt(onDismiss, onDismiss) }
