package app.ui.onboarding

/** Closes the referral sheet (ReferralFragment). */
object DismissReferralAlert : ReferralEvent()
