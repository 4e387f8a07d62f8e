package app.subscription

/** The taps of the subscription-expired dialog (SubscriptionScreens.SubscriptionDialog). */
interface SubscriptionDialogEventHandler {
    fun onCancelClicked()

    fun onResubscribeClicked()
}

/** The success screen's handler under the name SubscriptionScreens.SubscriptionContent uses. */
typealias SubscriptionContentEventHandler = app.paywall.SuccessEventHandler
