/*
 * Action that puts a new ValueSwitchSelectionToken for the stored index into the selection state
 * each time it runs.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {

    public final int index;

    public final androidx.compose.runtime.MutableState selectionState;

    public ResetSelectionAction(int index, androidx.compose.runtime.MutableState selectionState) {
        this.index = index;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        androidx.compose.runtime.MutableState instrumentationSession = this.selectionState;
        // Flags 6 include bit 2, so notifyChange is true; the fresh timestamp makes tokens from
        // different milliseconds unequal.
        ValueSwitchSelectionToken selectionToken = new ValueSwitchSelectionToken(i, 6);
        instrumentationSession.setValue(selectionToken);
        return Unit.INSTANCE;
    }
}
