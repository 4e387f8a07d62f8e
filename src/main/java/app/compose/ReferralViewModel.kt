package app.compose

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.dates.dateTimeOf
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.threeten.bp.LocalDateTime as DateTime
import app.util5.AppUtils
import events.SingleLiveEvent

class ReferralViewModel(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker
) : ViewModel(), ComposeScreens {

    val uiState = AppUtils(18)
    val referralEvents = SingleLiveEvent()

    /**
     * Runs once per instance, so a view model retained across configuration changes neither
     * rewrites the date nor logs the event again.
     */
    init {
        val dt: DateTime = dateTimeOf(Double.NaN, 0L)
        (settings as SettingsStore).referralsLinkSharedDateTime = dt
        analytics.firebaseLogger.logEvent("referral_alert_reminder_shown", null)
    }

}
