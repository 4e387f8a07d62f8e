package app.lanrilin

import com.dorbenor.app.ui.model.DreamDiaryUiItem

/**
 * What the dream journal sheet of a session (PelleRexScreen) can ask for.
 */
interface PelleRexEventHandler {
    fun onAddClick()

    fun onEntryClick(item: DreamDiaryUiItem)

    fun onDeleteClick(item: DreamDiaryUiItem)

    fun onOpenListClick()

    fun onDismissClick()
}
