/*
 * A CancellationSignal listener that does one of two jobs, chosen by kind. Kind 0 resets the
 * selection and deletion highlights on a w2_2's text field state. Any other kind cancels a
 * JobHandle.
 */
package app.compose.input;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.w2_2;
import androidx.compose.ui.text.TextRange;

import app.concurrency.JobHandle;
import app.ui.generated.TextFieldState;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;

    /**
     * The object this listener acts on. For kind 0 it is a w2_2, which may be null, and for other
     * kinds it is a JobHandle.
     */
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                w2_2 w2_2Var = (w2_2) this.target;
                // A null target, or a null state d, makes the cancel do nothing. Each highlight
                // setter checks d again before it is called.
                if (w2_2Var != null) {
                    TextFieldState textFieldState = w2_2Var.d;
                    if (textFieldState != null) {
                        textFieldState.setSelectionHighlight(w0_2.b);
                    }
                    TextFieldState textFieldState2 = w2_2Var.d;
                    if (textFieldState2 != null) {
                        textFieldState2.setDeletionHighlight(w0_2.b);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((JobHandle) this.target).cancel(null);
                return;
        }
    }
}
