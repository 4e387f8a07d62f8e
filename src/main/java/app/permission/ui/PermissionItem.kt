/*
 * Sealed base of permission rows: title and summary string resources plus each row's tracking
 * state.
 */
package app.permission.ui

import com.dorbenor.app.ui.permission.PermissionsUiState

/**
 * Subclasses may override titleRes, since it is open; summary is fixed at construction.
 */
sealed class PermissionItem(
    open val titleRes: Int,
    val summary: Int,
) {
    val summaryRes: Int
        get() = summary

    abstract val state: PermissionsUiState.TrackingPermissionState
}
