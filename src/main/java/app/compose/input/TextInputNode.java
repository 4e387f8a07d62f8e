/*
 * A Compose modifier node that connects a text field to a DataManagementEventHandler. On attach it
 * registers itself as the manager's one node, on detach it asks the manager to release it, and it
 * keeps the latest layout coordinates in observable state.
 */
package app.compose.input;

import androidx.compose.foundation.text.selection.w2_2;
import androidx.compose.ui.node.m1_2;
import androidx.compose.ui.node.m_2;
import androidx.compose.ui.node.n_2;
import androidx.compose.ui.node.u_2;

import app.errors.InlineErrors;
import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableState;
import app.ui.generated.TextFieldState;
import app.ui.modifier.ModifierNodeBase;

public final class TextInputNode extends ModifierNodeBase implements m_2, u_2, n_2 {
    public DataManagementEventHandler manager;
    public TextFieldState state;
    public w2_2 selectionManager;
    /**
     * Starts as null and is updated with every coordinates callback, so readers see a state
     * change.
     */
    public final MutableState coordinates;

    public TextInputNode(DataManagementEventHandler dataManagementEventHandler, TextFieldState textFieldState, w2_2 w2_2Var) {
        this.manager = dataManagementEventHandler;
        this.state = textFieldState;
        this.selectionManager = w2_2Var;
        this.coordinates = ComposerUpdater.mutableStateOf(null);
    }

    @Override
    public final void F0(m1_2 m1_2Var) {
        this.coordinates.setValue(m1_2Var);
    }

    @Override
    public final void M0() {
        DataManagementEventHandler textInputManager = this.manager;
        if (textInputManager.node != null) {
            InlineErrors.throwIllegalState("Expected textInputModifierNode to be null");
        }
        textInputManager.node = this;
    }

    @Override
    public final void N0() {
        manager.release(this);
    }
}
