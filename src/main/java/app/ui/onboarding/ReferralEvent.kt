package app.ui.onboarding

/**
 * One-off events of the referral screen (ReferralViewModel.events).
 */
sealed class ReferralEvent : ToneItem()
