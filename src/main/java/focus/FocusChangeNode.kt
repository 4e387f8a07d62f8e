package focus

import androidx.compose.ui.focus.FocusStateImpl
import node.ModifierNodeBase

/**
 * A node that invokes a callback when the focus state changes.
 */
class FocusChangeNode : ModifierNodeBase(), FocusEventModifierNode {
    var focusState: FocusStateImpl? = null

    lateinit var onFocusChanged: (FocusStateImpl) -> Unit

    override fun onFocusEvent(focusState: FocusStateImpl) {
        // Equal repeated states are skipped; the first event always fires, since focusState starts
        // null.
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}
