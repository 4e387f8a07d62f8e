package app.paywall

/** The continue tap of the upgrade success screen. */
interface SuccessEventHandler {
    fun onContinueClicked()
}
