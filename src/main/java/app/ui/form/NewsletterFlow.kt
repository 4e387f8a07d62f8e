package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Origin
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source

/**
 * The newsletter sign-up (app.mailing.NewsletterFlow) on a [backgroundColor] ground, under the
 * names that the onboarding page gives: [onSubscribe] once signed up, [onSkip] to go on without.
 */
@Composable
fun NewsletterFlow(onSubscribe: () -> Unit, onSkip: () -> Unit, source: Source, origin: Origin, backgroundColor: Color) {
    Box(Modifier.background(backgroundColor)) {
        app.mailing.NewsletterFlow(skipAction = onSkip, proceedAction = onSubscribe, source = source, origin = origin)
    }
}
