package app.home

import androidx.lifecycle.ViewModel
import app.home.NotificationPermissionUiState as ClockSource
import device.NotificationChannelChecker
import events.SingleLiveEvent

class NotificationPermissionViewModel(
    val notificationsStateProvider: NotificationChannelChecker
) : ViewModel(),
    FeatureAlertEvent {

    val uiState: ClockSource = ClockSource(27)

    /**
     * SingleLiveEvent delivers each emission once, so a re-created view does not request again.
     */
    val requestSystemNotificationsPermission: SingleLiveEvent<Any> = SingleLiveEvent()

    /** The permission state found after a request. */
    val events: SingleLiveEvent<NotificationPermissionState> = SingleLiveEvent()

    /** Closes the primer (the skip link). */
    val closeSheet: SingleLiveEvent<Any> = SingleLiveEvent()

    override fun onContinueClicked() = requestSystemNotificationsPermission.send(Unit)

    override fun onNotificationPermissionSkipped() = closeSheet.send(Unit)
}
