/*
 * Builds PermissionsState snapshots covering microphone permission, mic mute, notification
 * channels, battery-optimization exemption, background restriction and charging. observeState
 * combines three flows: the settings flow, the battery monitor's charging state and the current
 * tab. On each combined emission it re-reads all the permission and system checks, so those fields
 * are only as fresh as the last emission. createState builds the same fields synchronously from a
 * caller-supplied mic flag. currentState takes that flag from the current tab's value, so both
 * paths read mic mute from the tab's isMicMuted.
 */
package app.core

import android.Manifest
import android.app.ActivityManager
import android.os.Build
import app.alarm4.NightViewModel
import app.core.permissions.PermissionsState
import app.flow2.SleepController
import device.BatteryMonitor
import device.NotificationChannelChecker
import device.PermissionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class AppStateAggregator(
    private val notificationStateProvider: NotificationChannelChecker,
    private val batteryStateProvider: BatteryMonitor,
    private val permissionStateProvider: PermissionChecker,
    private val appStateRepository: NightViewModel,
    private val appLifecycleProvider: SleepController,
    private val activityManager: ActivityManager,
) {
    /**
     * combine waits until all three sources have emitted once, then emits again whenever any of
     * them emits. The settings value is discarded by the underscore and only acts as a trigger.
     */
    fun observeState(): Flow<PermissionsState> {
        return combine(
            appLifecycleProvider.settings,

            batteryStateProvider.observeState(batteryStateProvider.charging as MutableStateFlow<Any?>),
            appStateRepository.currentTabFlow,
        ) { _, power, tab ->
            PermissionsState(
                hasRecordAudioPermission = permissionStateProvider.hasPermission(
                    permission = Manifest.permission.RECORD_AUDIO,
                ),
                // The first source only ticks on each resume of the app; the mic state is the
                // sleep aids list's, as in currentState.
                isMicMuted = tab.isMicMuted(),

                areNotificationsEnabled = notificationStateProvider.areChannelsEnabled(),
                areForegroundServiceNotificationsEnabled = notificationStateProvider.areChannelsEnabled(
                    "dorbenor_foreground_service",
                    "dorbenor_alarm",
                ),

                isIgnoringBatteryOptimizations = batteryStateProvider.powerManager.isIgnoringBatteryOptimizations(
                    batteryStateProvider.context.packageName,
                ),
                isBackgroundDataRestricted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activityManager.isBackgroundRestricted
                } else {
                    false
                },
                isCharging = power.isCharging,
            )
        }
    }

    /**
     * Fills the same fields as observeState's lambda but without a flow. The mic flag comes from
     * the caller, and charging comes from the charging flow's current value instead of an
     * emission.
     */
    fun createState(micMuted: Boolean): PermissionsState {
        return PermissionsState(
            hasRecordAudioPermission = permissionStateProvider.hasPermission(
                permission = Manifest.permission.RECORD_AUDIO,
            ),
            isMicMuted = micMuted,

            areNotificationsEnabled = notificationStateProvider.areChannelsEnabled(),
            areForegroundServiceNotificationsEnabled = notificationStateProvider.areChannelsEnabled(
                "dorbenor_foreground_service",
                "dorbenor_alarm",
            ),

            isIgnoringBatteryOptimizations = batteryStateProvider.powerManager.isIgnoringBatteryOptimizations(
                batteryStateProvider.context.packageName,
            ),
            isBackgroundDataRestricted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activityManager.isBackgroundRestricted
            } else {
                false
            },
            isCharging = batteryStateProvider.charging.value,
        )
    }

    /**
     * One-off snapshot for callers that don't collect a flow; it takes the mic flag from the
     * current tab and delegates to createState.
     */
    fun currentState(): PermissionsState {
        // Mic state is read from the sleep aids list, as observeState reads it.
        val micMuted = appStateRepository.currentTabFlow.value.isMicMuted()
        val power = batteryStateProvider.charging.value
        return createState(micMuted)
    }
}
