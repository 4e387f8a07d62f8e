package app.mailing

import androidx.compose.runtime.Composable
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import theme.AppTheme

/**
 * OverviewFragment's content (MailingPopupSheet kind 0): the settings' mailing-list prompt (MailingSettingsContent:
 * the newsletter flow from the settings overlay) in the app theme; skip and proceed both call [onDismiss].
 */
@Composable
fun MailingPopupSheet(onDismiss: () -> Unit) =
    AppTheme { NewsletterFlow(onDismiss, onDismiss, Source.OVERLAY, Origin.SETTINGS) }
