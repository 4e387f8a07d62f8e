/*
 * Holds twelve untyped slots that the constructor fills only for mode 1, each with a fresh oc
 * object, and that toSnapshot copies, cast, into one oc.j_2. Any other mode leaves every slot
 * null, and since casting null succeeds, toSnapshot then returns a j_2 whose twelve fields are all
 * null. The constructor must therefore run with mode 1 for the snapshot to carry objects.
 */
package app.debug;

// Branches of DataManagementUiState for kinds no file creates; kept out of the build (not-built.txt).
// Lines of the constructor's switch (mode 1) and the method toSnapshot(), which only a mode-1 object could serve.
final class DataManagementUiStateUnused {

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

    /**
     * Every mode other than 1 falls out of the switch with no assignment.
     */
    DataManagementUiStateUnused(int mode) {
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
        }
    }

    /**
     * Builds a new j_2 on each call. Fields a to h take the two groups of four in declaration
     * order. The last four are copied by position, not declaration order: isErased goes to k and
     * dreamsList to l.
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

}
