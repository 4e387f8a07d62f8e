package app.core

import app.alarm4.PremiumStateManager
import app.settings.SettingsStore
import referrals.ReferralsRepo

/**
 * Holds the dependencies of the referral feature
 */
class ReferralDependencies(
    val referralsRepository: ReferralsRepo,

    val settings: SettingsStore,

    val premiumRepository: PremiumStateManager,
)
