package savedsounds

/** Events of the saved custom sounds screen. */
sealed interface SoundsUiEvent {
    /** Back pressed with nothing selected: the screen closes. */
    object CloseSelection : SoundsUiEvent
}
