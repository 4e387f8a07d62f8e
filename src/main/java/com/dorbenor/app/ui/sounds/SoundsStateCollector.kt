package com.dorbenor.app.ui.sounds

import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes flow values into a SoundsViewModel. Kind 0 expects a List that replaces the selection's
 * items; any other kind expects the premium Boolean.
 */
class SoundsStateCollector(val viewModel: SoundsViewModel, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val items = viewModel.selectionState.items
                items.clear()
                items.addAll(value as List<SoundUiItem>)
            }
            else -> viewModel.premium = value as Boolean
        }
    }
}
