package app.paywall

/** What the paywall screen (ShowPaywall) hands its taps to; PaywallViewModel implements it. */
interface PaywallEventHandler {

    /** The close button at the top of the paywall. */
    fun onCloseClicked()

    /** The "unable to connect to the Play Store" dialog was dismissed. */
    fun onUnableToConnectToPlayStoreDismissRequested()
}
