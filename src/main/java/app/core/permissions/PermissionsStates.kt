package app.core.permissions

import app.core.PermissionsState

/**
 * PermissionsState's constructor (a Java class) under the parameter names that its Kotlin callers
 * pass (AppStateAggregator), in the constructor's order.
 */
fun PermissionsState(
    hasRecordAudioPermission: Boolean,
    isMicMuted: Boolean,
    areNotificationsEnabled: Boolean,
    areForegroundServiceNotificationsEnabled: Boolean,
    isIgnoringBatteryOptimizations: Boolean,
    isBackgroundDataRestricted: Boolean,
    isCharging: Boolean,
): PermissionsState = PermissionsState(
    hasRecordAudioPermission,
    isMicMuted,
    areNotificationsEnabled,
    areForegroundServiceNotificationsEnabled,
    isIgnoringBatteryOptimizations,
    isBackgroundDataRestricted,
    isCharging,
)
