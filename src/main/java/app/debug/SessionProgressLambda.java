/*
 * Progress callback for a DataImportViewModel. Given a zero-based saved index and a total, it
 * shows "Sessions saved:n/total" through showLoading. Mode 0 throttles these updates, while any
 * other mode reports on every call.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionProgressLambda implements Function2 {
    public final int mode;
    public final DataImportViewModel owner;

    public SessionProgressLambda(DataImportViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int saved = (Integer) p1;
        int total = (Integer) p2;

        switch (mode) {

            case 0:
                // Reports the first item, every fifth, the last, or every item when total is below
                // 30; with total 100 it shows saved 0, 4, 9 … 99 as 1/100, 5/100, 10/100 …
                // 100/100.
                if (saved == 0 || (saved + 1) % 5 == 0 || saved == total - 1 || total < 30) {
                    final DataManagementUiState uiState = owner.uiState;
                    // saved is zero-based, so it is incremented to give a 1-based count.
                    saved++;
                    DataImportViewModel.showLoading(uiState, "Sessions saved:" + saved + "/" + total);
                }
                return Unit.INSTANCE;

            default:
                {
                    final DataManagementUiState uiState = owner.uiState;
                    saved++;
                    DataImportViewModel.showLoading(uiState, "Sessions saved:" + saved + "/" + total);
                    return Unit.INSTANCE;
                }
        }
    }
}
