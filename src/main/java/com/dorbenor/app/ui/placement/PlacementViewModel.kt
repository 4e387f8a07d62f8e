/*
 * Keeps the placement picked in the sheet. On confirm, it writes that placement to the settings
 * store and sends PlacementSelected on a channel that the sheet collects.
 */
package com.dorbenor.app.ui.placement

import androidx.lifecycle.ViewModel
import app.navigation.NavEvent
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.state.Placer
import app.ui.placement.PlacementEventHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The placement sheet: starts at [placement] and, on confirm, stores the picked placement and sends
 * [PlacementSelected] with the [source] that the sheet was opened from.
 */
class PlacementViewModel(
    private val source: PlacementBottomSheet.Source,
    placement: com.dorbenor.app.model.DevicePlacement,
    settings: SleepSoundSource,
) : ViewModel(), PlacementEventHandler {

    val settings = settings as SettingsStore

    /**
     * first throws NoSuchElementException if no Placement maps to the given device placement;
     * MATTRESS and SIDE_TABLE are the only mapped ones.
     */
    @JvmField
    val placementState = Placer(PlacementUiState.Placement.entries.first { it.devicePlacement == placement })

    /**
     * BUFFERED lets trySend succeed while nobody collects, until the buffer fills; receiveAsFlow
     * hands each event to one collector only.
     */
    private val eventChannel = Channel<NavEvent>(Channel.BUFFERED)
    val events: Flow<NavEvent> = eventChannel.receiveAsFlow()

    override fun onConfirmClicked() {
        val picked = placementState.b.value.devicePlacement
        settings.devicePlacement = picked
        eventChannel.trySend(PlacementSelected(source, picked))
    }

    /**
     * Clears the flag before confirming, so both settings writes happen before the event goes out.
     */
    override fun onDontShowThisAgainClicked() {
        settings.showPositionBeforeSleeping = false
        onConfirmClicked()
    }
}
