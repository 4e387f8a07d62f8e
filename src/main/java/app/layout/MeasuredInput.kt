/*
 * Exposes an InputResult as snapshot state, seeded from the constructor, while timestamp forwards
 * to the wrapped input.
 */
package app.layout

import model.InputResult
import runtime.RuntimeFunctions
import runtime.SnapshotValueState

class MeasuredInput(result: InputResult, val input: TimeSource) : TimeSource {

    val result: InputResult
        get() = resultState.value

    val resultState: SnapshotValueState<InputResult> = RuntimeFunctions.mutableStateOf(result)
    override val timestamp: Long
        get() {
            return input.timestamp
        }
}
