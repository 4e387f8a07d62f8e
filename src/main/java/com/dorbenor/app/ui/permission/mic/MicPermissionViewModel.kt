package com.dorbenor.app.ui.permission.mic

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.core.AppStateAggregator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import micpermission.MicPermissionEvent
import micpermission.MicPermissionFinish
import micpermission.MicPermissionOwner
import micpermission.MicPermissionSettings

/**
 * The mic permission sheet's state and its events: Allow asks the system (or, once refused, opens
 * the app's settings), Not now finishes without the permission, and a granted permission finishes
 * the sheet.
 */
class MicPermissionViewModel(
    private val appStateAggregator: AppStateAggregator,
    private val analyticsTracker: AnalyticsTracker,
    val style: MicPermissionBottomSheet.Style,
    val text: String?,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(MicPermissionOwner(style, false, false, text))

    val events = MutableSharedFlow<MicPermissionEvent>(extraBufferCapacity = 1)

    /** Set after the first request: the system shows its dialog only so often, settings always work. */
    private var requestedOnce = false

    init {
        analyticsTracker.trackScreen("mic_permission")
    }

    /** Reads the permission again (after a request or a return from the settings). */
    fun updateState() {
        val state = appStateAggregator.currentState()
        uiState.value = uiState.value.copy(permissionGranted = state.micPermissionAllowed, micMuted = state.micMuted)
        if (state.micPermissionAllowed) {
            events.tryEmit(MicPermissionFinish(true))
        }
    }

    fun onAllowClick() {
        events.tryEmit(MicPermissionSettings(requestedOnce))
        requestedOnce = true
    }

    fun onNotNowClick() {
        events.tryEmit(MicPermissionFinish(false))
    }
}
