/*
 * Runs one of two collections for the view model, chosen by kind. Kind 0 maps the categories use
 * case's soundsState through MappingFunction(0) and collects it with a ListStateCollector of kind
 * 0. Any other kind collects premiumFlow of the premium repository through a PremiumStateCollector
 * that wraps a ListStateCollector of kind 1.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.text.selection.j1_2
import extensions.premiumFlow
import flows.mapState
import kotlinx.coroutines.CoroutineScope
import repository.PremiumStateCollector
import usecase.MappingFunction

// Coroutine body launched by the view model; kind 0 follows the sound categories, any other kind the premium state.
class SoundsCollectorCoroutine(val viewModel: SoundsViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(kind) {
            0 -> {
                val useCase = viewModel.getSoundsCategoriesData
                mapState(useCase.soundsState, MappingFunction(0))
                    .collect(j1_2(27, ListStateCollector(viewModel, 0), useCase))
            }
            else -> {
                val repository = viewModel.premiumRepository
                premiumFlow(repository)
                    .collect(PremiumStateCollector(ListStateCollector(viewModel, 1), repository, 0))
            }
        }
    }
}
