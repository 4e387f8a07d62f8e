package app.referral

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import events.SingleLiveEvent

class ReferralAlertViewModel(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker
) : ViewModel(), ComposeScreens {

    val events = SingleLiveEvent<Any?>()

    init {
        // The flag is set as soon as the view model exists, even if the sheet is dismissed at
        // once.
        settings.referralAlertShown = true
        // A ViewModel survives configuration changes, so this logs only once per shown alert.
        analytics.firebaseLogger.logEvent("referral_alert_shown", null)
    }
}
