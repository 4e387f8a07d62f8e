package app.permission.ui;

import com.dorbenor.app.ui.permission.PermissionsUiState;

public abstract class PermissionItem {
    public final int summaryRes;
    public final int titleRes;

    /**
     * First argument is the title resource, second the summary resource.
     */
    public PermissionItem(int i, int i2) {
        this.titleRes = i;
        this.summaryRes = i2;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public abstract PermissionsUiState.TrackingPermissionState getState();
}
