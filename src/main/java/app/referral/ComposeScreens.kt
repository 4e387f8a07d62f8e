package app.referral

/** The taps of the referral alert sheet (ReferralAlertContent): share now, and not now or close. */
interface ComposeScreens {
    fun onShareNowClicked()

    fun onCloseClicked()
}
