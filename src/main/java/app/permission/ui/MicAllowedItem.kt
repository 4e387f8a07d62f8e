/*
 * Permission row reporting whether the microphone is allowed, whose title depends on its state.
 */
package app.permission.ui

import com.dorbenor.app.R
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState

internal data class MicAllowedItem(
    override val state: TrackingPermissionState,
) : PermissionItem(
    titleRes = 0,
    summary = R.string.accessibility_permission_mic_allowed_action,
) {
    /**
     * Read on each access: Enabled gives the enabled title and any other state gives the disabled
     * title.
     */
    override val titleRes: Int
        get() = if (state == TrackingPermissionState.Enabled) {
            R.string.accessibility_permission_mic_allowed_title_enabled
        } else {
            R.string.accessibility_permission_mic_allowed_title_disabled
        }

    override fun toString(): String = "MicAllowed(state=$state)"
}
