/*
 * Keeps the list of permission rows shown by PermissionsFragment and turns taps on them into
 * one-shot events. The rows are built from AppStateAggregator's current state when the view model
 * is created and again on each onResume. updatePermissions rewrites the shared list in place, in a
 * fixed order: the mic-allowed row when the mic permission is granted, then mic permission,
 * background usage and notifications. A tap is mapped by row type, and sometimes by current state,
 * to an event emitted on events.
 */
package app.permission.ui

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import app.core.AppStateAggregator
import app.core.PermissionsState
import events.SingleLiveEvent
import app.flow2.Lifecycle
import app.state.AppDataHolder
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState

class PermissionsViewModel(
    private val getSleepTrackingPermissionsInfo: AppStateAggregator
) : ViewModel(), FeatureAlertEvent, Lifecycle {

    /**
     * updatePermissions treats its first value as a MutableList and refills it in place.
     */
    val permissionItems: AppDataHolder = AppDataHolder(11)
    val events: SingleLiveEvent<UiEvent> = SingleLiveEvent<UiEvent>()


    init {
        // Fills the rows once at creation; onResume fills them again later.
        viewModelScope.launch {
            updatePermissions(getSleepTrackingPermissionsInfo.currentState())
        }
    }

    fun onPermissionClicked(permission: PermissionItem) {
        val event = when (permission) {
            is BackgroundUsageItem -> {
                // A restricted app gets SleepSession; otherwise RestrictBackgroundEvent.
                if (getSleepTrackingPermissionsInfo.currentState().backgroundRestricted)
                    SleepSession
                else
                    RestrictBackgroundEvent
            }

            is MicAllowedItem -> {
                Buffer2
            }

            is MicPermissionItem -> {
                ClassificationInterest
            }

            is NotificationPermissionItem -> {
                val currentState = getSleepTrackingPermissionsInfo.currentState()
                // SleepSession is chosen only when the permission is granted but channels are
                // blocked; every other case gives BaseWaveView.
                if (!currentState.notificationsPermissionAllowed || currentState.notificationsChannelsAllowed) {
                    BaseWaveView
                } else {
                    SleepSession
                }
            }
        }
        events.emit(event)
    }

    override fun onPause() {
    }

    override fun onResume() {
        updatePermissions(getSleepTrackingPermissionsInfo.currentState())
    }

    fun updatePermissions(permissionsState: PermissionsState) {
        (permissionItems.first as MutableList<PermissionItem>).clear()
        val mutableList = permissionItems.first as MutableList<PermissionItem>
        val newItems = mutableListOf<PermissionItem>()
        val micAllowedState = if (permissionsState.micMuted)
            TrackingPermissionState.Disabled
        else
            TrackingPermissionState.Enabled
        // The muted state is only known once the app may use the mic: without the permission the
        // mic row below asks for it, and no row says the mic is allowed.
        if (permissionsState.micPermissionAllowed) newItems.add(MicAllowedItem(micAllowedState))
        val micPermissionState = if (permissionsState.micPermissionAllowed)
            TrackingPermissionState.Enabled
        else
            TrackingPermissionState.Disabled
        newItems.add(MicPermissionItem(micPermissionState))

        // Restriction is checked first, so a restricted app shows Disabled even when battery
        // optimisation is off; unrestricted with optimisation on gives SubOptimal.
        val backgroundState = when {
            permissionsState.backgroundRestricted -> {
                TrackingPermissionState.Disabled
            }

            permissionsState.batteryOptimiserDisabled -> {
                TrackingPermissionState.Enabled
            }

            else -> {
                TrackingPermissionState.SubOptimal
            }
        }
        newItems.add(BackgroundUsageItem(backgroundState))
        // The state follows micReady: false gives Disabled, true gives Enabled.
        val notificationState = if (!permissionsState.micReady)
            TrackingPermissionState.Disabled
        else
            TrackingPermissionState.Enabled
        newItems.add(NotificationPermissionItem(notificationState))
        mutableList.addAll(newItems)
    }
}
