/*
 * Click action that passes its permission item to PermissionsViewModel.onPermissionClicked and
 * returns Unit. Both branches of the switch make the same call, so the int does not change
 * behaviour. At call time the held event must be a PermissionsViewModel, or the cast throws
 * ClassCastException.
 */
package app.permission.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PermissionRequestAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FeatureAlertEvent f$0;
    public final /* synthetic */ PermissionItem f$1;

    public /* synthetic */ PermissionRequestAction(FeatureAlertEvent featureAlertEvent, PermissionItem permissionItem, int i) {
        this.$r8$classId = i;
        this.f$0 = featureAlertEvent;
        this.f$1 = permissionItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((PermissionsViewModel) this.f$0).onPermissionClicked(this.f$1);
                return Unit.INSTANCE;
            default:
                ((PermissionsViewModel) this.f$0).onPermissionClicked(this.f$1);
                return Unit.INSTANCE;
        }
    }
}
