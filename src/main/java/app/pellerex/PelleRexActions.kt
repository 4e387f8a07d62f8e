package app.pellerex

/** What the dream journal list's controls call (ScreenContent); PelleRexViewModel carries them out. */
interface PelleRexActions {
    fun onBackClicked()
    fun onNavigationClicked()
    fun onActionClicked()
    fun onSearchValueChanged(text: String)
    fun onAddNewClicked()
}
