package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/**
 * A node that invokes a callback when the focus state changes.
 */
class FocusChangeNode : Modifier.Node(), FocusEventModifierNode {
    var focusState: FocusState? = null

    lateinit var onFocusChanged: (FocusState) -> Unit

    override fun onFocusEvent(focusState: FocusState) {
        // Equal repeated states are skipped; the first event always fires, since focusState starts
        // null.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}
