/*
 * Backs the referral reminder sheet. It logs analytics, stores whether and when the invite was
 * shared, and sends one-shot events that ReferralFragment turns into a share or a dismissal.
 */
package app.compose

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import la.ChartUtils.dateTimeOf
import app.referral.ComposeScreens
import app.referral.ReferralAlertDismiss
import com.dorbenor.app.R
import app.resources.ResourceProvider
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.threeten.bp.LocalDateTime as DateTime
import app.util5.AppUtils
import events.SingleLiveEvent
import time.Clock2

class ReferralViewModel(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker
) : ViewModel(), ComposeScreens {

    val uiState = AppUtils(18)
    val referralEvents = SingleLiveEvent<Any?>()

    /**
     * Each new view model counts as one display of the reminder: it sets the stored shared time to
     * dateTimeOf(Double.NaN, 0L) and logs the shown event.
     */
    init {
        val dt: DateTime = dateTimeOf(Double.NaN, 0L)
        (settings as SettingsStore).referralsLinkSharedDateTime = dt
        analytics.firebaseLogger.logEvent("referral_alert_reminder_shown", null)
    }

    /** Hands the fragment the invite text and this install's id to share, then marks the link shared. */
    override fun onShareNowClicked() {
        analytics.client.logEvent("referral_alert_reminder_share_now_tapped", null)
        referralEvents.setValue(ReferralLink(resources.getString(R.string.referral_share_text), settings.appInstanceIdentifier))
        (settings as SettingsStore).referralsLinkShared = true
        settings.referralsLinkSharedDateTime = Clock2.now()
    }

    /**
     * Close and dismiss both end here, and the fragment then dismisses the sheet without sharing.
     */
    override fun onCloseClicked() = referralEvents.setValue(ReferralAlertDismiss)

}
