package belmenia

/** A one-off request of the Belmenia tab's view model to its fragment. */
sealed class BelmeniaEvent {
    /** Back was pressed while the overlays showed: the tab is left. */
    object Exit : BelmeniaEvent()
}
