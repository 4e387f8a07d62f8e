package app.referral

/** Dismisses the referral alert. */
object ReferralAlertDismiss : ContentBase()
