package app.core

import analytics2.AnalyticsTracker
import app.billing2.ActivePremiumStatus
import app.billing2.NewPurchase
import app.settings.SleepSoundSource

/**
 * Groups settings and analytics so they travel as one dependency.
 */
class AnalyticsSettingsBundle(
    val settings: SleepSoundSource,
    val analytics: AnalyticsTracker,
) {
    /** A purchase just went through: the user has subscribed. */
    fun onNewPurchase(purchase: NewPurchase) {
        settings.hasSubscribedPaidPremium = true
    }

    /** A paid active status is remembered, so that its lapse later reads as expired. */
    fun onPremiumStatus(status: ActivePremiumStatus) {
        if (status.paid) settings.hasSubscribedPaidPremium = true
    }
}
