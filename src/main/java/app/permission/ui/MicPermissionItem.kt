/*
 * Permission row for the microphone permission itself, with a fixed title and summary and a
 * variable state.
 */
package app.permission.ui

import com.dorbenor.app.R
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState

internal data class MicPermissionItem(
    override val state: TrackingPermissionState,
) : PermissionItem(
    titleRes = R.string.accessibility_permission_mic_permission,
    summary = R.string.accessibility_permission_mic_permission_state
) {
    override fun toString(): String = "MicPermission(state=$state)"
}
