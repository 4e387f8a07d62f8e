package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorbenor.app.R

/**
 * The controls under a tone page's picture, by [kind]: 0 to 2 the three frequency tests (not heard
 * picks the tone, heard goes on to the next test), 3 the mattress page, 4 the pets page and 5 the
 * all-done page. [eventHandler] is the SoundCheckViewModel. The answers go to the view model as
 * ToneEventDispatcher's kinds 0 to 6 send them (that dispatcher waits on PetsScreen).
 */
class BaseWaveView(
    val uiState: ToneSettingsViewModel,
    val eventHandler: DismissHandler,
    val kind: Int,
) : tr.l_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        composeWith(composerArg as Composer) {
            val page = uiState.toneSelection.value
            val viewModel = eventHandler as SoundCheckViewModel
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (kind) {
                    0, 1, 2 -> {
                        val next = when (kind) {
                            0 -> Frequency2Screen
                            1 -> Frequency3Screen
                            else -> MattressPlacementScreen
                        }
                        page.Subtitle(R.string.sound_check_can_you_hear)
                        page.ConfirmDialog(
                            yesClick = { viewModel.selectAndNavigate(false, next) },
                            noClick = { viewModel.selectAndNavigate(true, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    4 -> {
                        page.Body(R.string.sound_check_pets)
                        page.IconActionButton(R.string.sound_check_continue, { viewModel.navigateTo(AgeToneScreen) })
                    }
                    else -> {
                        page.Body(if (kind == 3) R.string.sound_check_mattress else R.string.sound_check_all_done)
                        page.IconActionButton(R.string.sound_check_continue, { viewModel.commitSelection(AgeToneScreen) })
                    }
                }
            }
        }
        return Unit
    }
}
