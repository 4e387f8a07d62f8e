/*
 * Handles a tap on one dream diary item, with the action chosen by the type code. Type 0 toggles
 * the item's selection and, if the holder reports no toggle, emits a sleep-note request for the
 * item's date and session. Any other type switches selection mode on and marks the item selected.
 */
package app.pellerex

import com.dorbenor.app.ui.model.DreamDiaryUiItem

class ItemClickLambda(
    x: PelleRexActions,
    y: DreamDiaryUiItem,
    type: Int,
) : Function0<Unit> {
    
    private val type = type
    private val x = x
    private val y = y
    
    override fun invoke() {
        
        val type = this.type
        // Throws ClassCastException unless the actions object is a PelleRexViewModel.
        val x = this.x as PelleRexViewModel
        val y = this.y
        
        when (type) {
            
            0 -> {
                if (!x.dreamsState.holder.toggleSelection(y)) {
                    x.subscriptions.emit(SleepNoteRequest(y.item.date, y.item.sleepSessionId))
                }
            }
            else -> {
                val stateHolder = x.dreamsState.holder
                stateHolder.setSelectionMode(enabled = true)
                y.setSelected(true)
            }
        }
    
    }
    
}
