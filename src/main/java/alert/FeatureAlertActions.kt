package alert

import events.SingleLiveEvent

/**
 * The feature alert's button and close actions. The close button and "maybe later" log the
 * dismissal; the page's buttons close the alert without logging it.
 */
interface FeatureAlertActions {
    fun dismiss(logDismissal: Boolean)

    fun onCloseClicked() = dismiss(true)

    fun onMaybeLaterClicked() = dismiss(true)

    fun onPrimaryButtonClick() = dismiss(false)

    fun onSecondaryButtonClick() = dismiss(false)
}

/** What the feature alert's view model sends to its fragment: an action that SwitchFunction1 (kind 29) runs. */
interface FeatureAlertEvent : AlertHost {
    /** Closes the alert. */
    object CloseEvent : FeatureAlertEvent
}

/** Sends [value] to the observers once. */
internal fun <T> SingleLiveEvent<T>.emit(value: T) = send(value)

/** The events that close the alert; the fragment dismisses itself on each. */
val FeatureAlertViewModel.dismissAlert: SingleLiveEvent<FeatureAlertEvent> get() = events
