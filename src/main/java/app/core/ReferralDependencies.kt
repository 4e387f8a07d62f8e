package app.core

import app.alarm4.PremiumStateManager
import app.logging.AppLogger
import app.settings.SettingsStore
import referrals.ReferralsRepo

/**
 * Holds the dependencies of the referral feature
 */
class ReferralDependencies(
    val referralsRepository: ReferralsRepo,

    val settings: SettingsStore,

    val premiumRepository: PremiumStateManager,
) {
    /** A referral counts only while this app is free: the referrer's list gets this user as downloaded. */
    suspend fun submitReferral(referringUserId: String) {
        val appFree = !premiumRepository.isPremium()
        AppLogger.log("ReferralsUseCase: appFree:$appFree")
        if (appFree) {
            referralsRepository.submitReferral(referringUserId)
        }
    }
}
