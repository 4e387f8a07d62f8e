/*
 * Function0 over a PelleRexUiState. Kind 0 sets the active date picker to null and returns Unit;
 * any other kind returns the selected date run through the state's formatter, so the result type
 * depends on kind.
 */
package app.ui.flow;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final PelleRexUiState owner;

    public ResetAction(PelleRexUiState pelleRexUiState, int i) {
        this.kind = i;
        this.owner = pelleRexUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PelleRexUiState state = this.owner;
                state.setActiveDatePicker(null);
                return Unit.INSTANCE;
            default:
                PelleRexUiState uiState = this.owner;
                return uiState.getFormatter().format(uiState.getSelectedDate());
        }
    }
}
