package app.debug;

import app.main.screen.SwitchedSupplier;

import app.holder.b_2;

public final class DataManagementUiState {

    public Object durationText;
    public Object isNotifying;
    public Object isSyncing;
    public Object isEnabled;
    public Object isVisible;
    public Object isLoading;
    public Object isSaving;
    public Object isError;
    public Object nameText;
    public Object isImporting;
    public Object dreamsList;
    public Object isErased;

    // Mode 1 prepares the twelve slots for toSnapshot(); any other mode holds observable UI state.
    public DataManagementUiState(int mode) {
        switch (mode) {
            case 1:
                durationText = new oc.i_2();
                isNotifying = new oc.i_2();
                isSyncing = new oc.i_2();
                isEnabled = new oc.i_2();
                isVisible = new oc.a_2(0.0f);
                isLoading = new oc.a_2(0.0f);
                isSaving = new oc.a_2(0.0f);
                isError = new oc.a_2(0.0f);
                nameText = new oc.e_2(0, (byte) 0);
                isImporting = new oc.e_2(0, (byte) 0);
                isErased = new oc.e_2(0, (byte) 0);
                dreamsList = new oc.e_2(0, (byte) 0);
                return;
            default:
                // Defaults are duration text 90 and four flags set to true. The other flags are
                // false and the name is empty.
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
                // dreamsList alone is built with b_2.q from a supplier holding this object, so it
                // is assigned after the fields above.
                dreamsList = b_2.q(new SwitchedSupplier(this, 1));
                isErased = b_2.t(bool2);
                return;
        }
    }

    /**
     * Only an object built with mode 1 has slot types that match these casts. Slots k and l take
     * isErased and then dreamsList, which is not the field order.
     */
    public oc.j_2 toSnapshot() {
        oc.j_2 result = new oc.j_2(0);
        result.a = (a.a_2) durationText;
        result.b = (a.a_2) isNotifying;
        result.c = (a.a_2) isSyncing;
        result.d = (a.a_2) isEnabled;
        result.e = (oc.c_2) isVisible;
        result.f = (oc.c_2) isLoading;
        result.g = (oc.c_2) isSaving;
        result.h = (oc.c_2) isError;
        result.i = (oc.e_2) nameText;
        result.j = (oc.e_2) isImporting;
        result.k = (oc.e_2) isErased;
        result.l = (oc.e_2) dreamsList;
        return result;
    }

    /**
     * Leaves every slot null; toSnapshot then copies nulls.
     */
    public DataManagementUiState() {
    }
}
