package app.ui.onboarding

/** What the referral success sheet's controls call; ReferralViewModel carries them out. */
interface ReferralController {
    fun onCloseClicked()
}
