/*
 * Permission row for the notification permission, with a fixed title and description; the state is
 * supplied by PermissionsViewModel.
 */
package app.permission.ui

import com.dorbenor.app.R
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState

internal data class NotificationPermissionItem(
    override val state: TrackingPermissionState,
) : PermissionItem(
    titleRes = R.string.sw_permissions_notifications_permission,
    summary = R.string.sw_permissions_notifications_permission_desc,
) {
    override fun toString(): String = "NotificationPermission(state=$state)"
}
