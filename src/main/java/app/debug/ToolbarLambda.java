/*
 * Composable body for the data-management UI, chosen by mode. Mode 0 draws DataManagementContent
 * behind the usual skip check. Mode 1 draws DataManagementContent and mode 2 or higher draws
 * DataManagementScreen, both without a check. Each uses the stored state and handler.
 */
package app.debug;

import i1.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final int mode;
    public final DataManagementUiState model;
    public final DataManagementEventHandler onClick;

    /**
     * This form fixes mode at 0.
     */
    public ToolbarLambda(DataManagementUiState model, DataManagementEventHandler onClick) {
        this.mode = 0;
        this.model = model;
        this.onClick = onClick;
    }

    public ToolbarLambda(DataManagementUiState model, DataManagementEventHandler onClick, int flags, int mode) {
        this.mode = mode;
        this.model = model;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer changedBoxed = (Integer) p2;
        switch (mode) {
            case 0:
                {
                    int changed = changedBoxed.intValue();
                    // When changed has 2 in its low two bits, as with 2 or 6, shouldExecute may
                    // decline, and then the group is skipped.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        DataManagementScreens.DataManagementContent(model, onClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    // Modes 1 and higher unbox changed but ignore it; they always draw, passing
                    // b_2.D(1) as the changed argument.
                    changedBoxed.intValue();
                    DataManagementScreens.DataManagementContent(model, onClick, composer, b_2.D(1));
                    return Unit.INSTANCE;
                }

            default:
                {
                    changedBoxed.intValue();
                    DataManagementScreens.DataManagementScreen(model, onClick, composer, b_2.D(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
