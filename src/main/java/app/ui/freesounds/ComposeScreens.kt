package app.ui.freesounds

import com.dorbenor.app.ui.model.SoundUiItem

/** What the free sounds sheet's screen hands its taps to: the sheet's view model. */
interface ComposeScreens {
    /** A sound of the list was tapped: it plays, or stops when it is playing. */
    fun onItemClicked(uiItem: SoundUiItem)
}
