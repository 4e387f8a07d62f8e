/*
 * Drives the referral alert. Creating it marks the alert as shown and logs this. A share tap emits
 * a ReferralLink event and stores the share state, and a close tap emits a dismiss event.
 */
package app.referral

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import time.Clock2
import com.dorbenor.app.R
import events.SingleLiveEvent

class ReferralAlertViewModel(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker
) : ViewModel(), ComposeScreens {

    val events = SingleLiveEvent<Any?>()

    init {
        (settings as SettingsStore).referralsAlertShown = true
        analytics.firebaseLogger.logEvent("referral_alert_shown", null)
    }

    /** Hands the fragment the invite text and this install's id to share, then marks the link shared. */
    override fun onShareNowClicked() {
        analytics.client.logEvent("referral_alert_share_now_tapped", null)
        val store = settings as SettingsStore
        events.setValue(ReferralLink(resources.getString(R.string.referral_share_text), store.appInstanceIdentifier))
        store.referralsLinkShared = true
        // Goes with the flag above to record when the link was shared; each later tap overwrites
        // both.
        store.referralsLinkSharedDateTime = Clock2.now()
    }

    override fun onCloseClicked() = events.setValue(ReferralAlertDismiss)
}
