package app.main.screen

import overlays.OverlayType

import uievent.UiEvent

/**
 * Wraps an overlay type as a UI event, printed as Overlay(...).
 */
data class OverlayState(
        val overlay: OverlayType,
) : UiEvent {
    override fun toString(): String = "Overlay(overlay=$overlay)"
}
