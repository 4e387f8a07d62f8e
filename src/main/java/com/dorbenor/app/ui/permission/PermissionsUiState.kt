package com.dorbenor.app.ui.permission

/** The permissions sheet's state: how far each permission row lets tracking work. */
class PermissionsUiState {
    enum class TrackingPermissionState {
        Enabled,
        SubOptimal,
        Disabled,
    }
}
