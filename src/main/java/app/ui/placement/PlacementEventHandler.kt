package app.ui.placement

/** What the placement sheet's buttons call. */
interface PlacementEventHandler {
    fun onConfirmClicked()

    fun onDontShowThisAgainClicked()
}
