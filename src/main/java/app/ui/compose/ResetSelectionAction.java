package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {

    public final int index;

    public final i1.y0_2 selectionState;

    public ResetSelectionAction(int index, i1.y0_2 selectionState) {
        this.index = index;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        i1.y0_2 instrumentationSession = this.selectionState;
        // Flags 6 include the 2 bit, so notifyChange is true; the fresh timestamp sets this token
        // apart from earlier ones.
        ValueSwitchSelectionToken selectionToken = new ValueSwitchSelectionToken(i, 6);
        instrumentationSession.setValue(selectionToken);
        return Unit.INSTANCE;
    }
}
