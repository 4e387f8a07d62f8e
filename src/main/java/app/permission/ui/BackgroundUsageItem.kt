/*
 * Permission row for battery optimisation being off, with a fixed title and description; only its
 * state changes, as set by PermissionsViewModel.
 */
package app.permission.ui

import com.dorbenor.app.R
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState

internal data class BackgroundUsageItem(
    override val state: TrackingPermissionState,
) : PermissionItem(
    titleRes = R.string.sw_permissions_battery_optimisation_off_heading,
    summary = R.string.sw_permissions_battery_optimisation_off_desc,
) {
    override fun toString(): String = "BackgroundUsage(state=$state)"
}
