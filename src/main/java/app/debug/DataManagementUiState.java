/*
 * Observable state for the data-management screen: a duration text, a name text, nine boolean
 * flags, and dreamsList, a read-only State built from a SwitchedSupplier that holds this object.
 * The int constructor fills all twelve slots, while the no-argument one leaves them null.
 */
package app.debug;

import app.main.screen.SwitchedSupplier;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import i1.b_2;

public final class DataManagementUiState {

    public MutableState<String> durationText;
    public MutableState<Boolean> isNotifying;
    public MutableState<Boolean> isSyncing;
    public MutableState<Boolean> isEnabled;
    public MutableState<Boolean> isVisible;
    public MutableState<Boolean> isLoading;
    public MutableState<Boolean> isSaving;
    public MutableState<Boolean> isError;
    public MutableState<String> nameText;
    public MutableState<Boolean> isImporting;
    public State<Boolean> dreamsList;
    public MutableState<Boolean> isErased;

    // Mode 1 prepared the twelve slots for toSnapshot() (DataManagementUiStateUnused.java); any other mode holds
    // observable UI state.
    public DataManagementUiState(int mode) {
        switch (mode) {
            default:
                // Duration text starts as "90" and the name as empty; isNotifying, isSyncing,
                // isEnabled and isVisible start true, and the other five flags start false.
                durationText = b_2.t("90");
                Boolean bool = Boolean.TRUE;
                isNotifying = b_2.t(bool);
                isSyncing = b_2.t(bool);
                isEnabled = b_2.t(bool);
                isVisible = b_2.t(bool);
                Boolean bool2 = Boolean.FALSE;
                isLoading = b_2.t(bool2);
                isSaving = b_2.t(bool2);
                isError = b_2.t(bool2);
                nameText = b_2.t("");
                isImporting = b_2.t(bool2);
                // dreamsList is the only slot typed as read-only State; it gets a SwitchedSupplier
                // with this instance and case 1.
                dreamsList = (State) b_2.q(new SwitchedSupplier(this, 1));
                isErased = b_2.t(bool2);
                return;
        }
    }

    /**
     * Leaves all twelve fields null.
     */
    public DataManagementUiState() {
    }
}
