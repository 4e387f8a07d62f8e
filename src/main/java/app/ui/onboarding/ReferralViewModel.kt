/*
 * Holds the referral success sheet's state. On construction it logs the shown event and updates
 * referral settings. Closing emits DismissReferralAlert through a single live event, which the
 * fragment handles.
 */
package app.ui.onboarding

import androidx.lifecycle.ViewModel
import app.settings.SleepSoundSource
import analytics2.AnalyticsTracker
import app.holder.MutableStateHolder
import app.resources.ResourceProvider
import time.Clock2
import org.threeten.bp.LocalDateTime as DateTime
import la.ChartUtils.dateTimeOf
import events.SingleLiveEvent

class ReferralViewModel(
    private val resources: ResourceProvider,
    private val settings: SleepSoundSource,
    private val analytics: AnalyticsTracker
) : ViewModel(), ReferralController {

    @JvmField val uiState = ReferralUiState()

    val events = SingleLiveEvent<ReferralEvent>()

    init {
        analytics.tracker.recordEvent("referral_success_shown", null)
        // The free period start is stamped only when sessions exist; the pending flag is cleared
        // either way.
        if (settings.hasSessions) {
            settings.referralsFreePeriodStart = Clock2.now()
        }
        settings.referralsStartPending = false
        settings.referralsLinkSharedDateTime = dateTimeOf(Double.NaN, 0L)
        // The UI state holds the moment one day from now.
        uiState.state.value = DateTime.now().plusDays(1L)
    }

    /** The sheet's button and its dismissal close it. */
    override fun onCloseClicked() = events.setValue(DismissReferralAlert)
}
