/*
 * Sits in a flow chain and transforms each value before emitting it downstream. Type 0 turns a
 * list of PelleRex records into UI items. Any other type treats the value as a search query and
 * emits the view model's dreams whose text matches it.
 */
package app.pellerex

import app.database.PelleRex
import app.collections.toImmutableList
import org.threeten.bp.LocalDate
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import kotlinx.coroutines.flow.FlowCollector

class ItemListCollector(
    downstream: FlowCollector<Any?>,
    x: PelleRexViewModel,
    type: Int,
) : FlowCollector<Any?> {
    
    private val type = type;
    private val downstream = downstream;
    private val x = x;
    
    override suspend fun emit(value1: Any?) {
        
        val type = this.type
        val downstream = this.downstream
        val x = this.x
        
        when (type) {
            0 -> {
                value1 as List<PelleRex>
                downstream.emit(
                    value1.map {
                        DreamDiaryUiItem(
                            item = it,
                            date = x.textFormatter.formatDate(LocalDate.parse(it.date)),
                            text = it.text,
                            dreamTypes = it.parsedDate.map { n -> n.toString() }.toImmutableList()
                        )
                    }
                )
            }
            else -> //search chain
            {
                value1 as String
                val list: List<Any?> = x.dreams.filter {
                    it.text.contains(value1, true)
                }
                downstream.emit(list)
            }
        }
    
    }
    
}
