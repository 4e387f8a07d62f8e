/*
 * Implements night-screen actions and derived values as one function type, chosen by opcode over a
 * shared NightScreenState. Opcodes 0 to 3 write to the state and return Unit, while opcode 4 and
 * above only read it and return a Boolean or a Float, which is why invoke is typed Any.
 */
package app.ui.night

import com.dorbenor.app.ui.model.NightScreenContextUi
import com.dorbenor.app.ui.night.NightScreenUiState.Screen
import com.dorbenor.app.ui.night.NightScreenUiState.Warning

internal class NightScreenCallback(
    private val opcode: Int,
    private val state: NightScreenState,
) : () -> Any {
    override fun invoke(): Any = when (opcode) {
        0 -> {
            state.snoozePending.value = false
            Unit
        }
        1 -> {
            state.randomContext.value = (state.randomContext.value as NightScreenContextUi).next()
            Unit
        }
        2 -> {
            state.context.value = (state.context.value as NightScreenContextUi).next()
            Unit
        }
        3 -> {
            // Cycle to the next warning, wrapping around at the end
            val v = state.warning.value as Warning
            val values = Warning.values()
            // With three warnings, index 2 moves to (2 + 1) % 3 = 0.
            state.warning.value = values[(values.indexOf(v) + 1) % values.size]
            Unit
        }
        4 -> (state.currentScreen() == Screen.Alarm)
        // Short-circuits, so isSnoozing is called only when the current time is not highlighted.
        5 -> { (state.currentTime.value as NightScreenContextUi).isHighlighted || state.isSnoozing() }
        6 -> (!state.isSnoozing() && state.currentScreen() != Screen.Morning)
        // At a warningAlpha of 0.4 this gives 0.4; any alpha above about 0.67 gives a negative
        // result.
        7 -> (1f - state.warningAlpha.floatValue * 1.5f)
        else -> ((state.sceneProgress.value as Number).toFloat() + 0.35f)
    }
}

/** The derived values of [state] (opcodes 4 to 8 of NightScreenCallback), as NightScreenState reads them. */
internal fun NightScreenDerivation(state: NightScreenState, opcode: Int): () -> Any = NightScreenCallback(opcode, state)
