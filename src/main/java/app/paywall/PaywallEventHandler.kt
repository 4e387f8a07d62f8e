package app.paywall

/** What the paywall screen (ShowPaywall) hands its taps to; PaywallViewModel implements it. */
interface PaywallEventHandler {

    /** The close button at the top of the paywall. */
    fun onCloseClicked()

    /** The promo-code form's redeem button. */
    fun onRedeemClicked()

    /** The "unable to connect to the Play Store" dialog was dismissed. */
    fun onUnableToConnectToPlayStoreDismissRequested()
}
