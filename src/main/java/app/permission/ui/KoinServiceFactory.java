/*
 * Supplier bound to a permissions fragment that picks its result by the int given at construction.
 * Value 0 resolves an IntentHelper and value 1 a NotificationPermissionHelper, both from the scope
 * StringResources.scopeOf gives for that fragment. Any other value returns the fragment itself. It
 * stores no result, so each call repeats the lookup.
 */
package app.permission.ui;

import app.platform.system.IntentHelper;
import app.analytics.NotificationPermissionHelper;
import app.resources.StringResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final /* synthetic */ class KoinServiceFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PermissionsFragment f$0;

    public /* synthetic */ KoinServiceFactory(PermissionsFragment permissionsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = permissionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return StringResources.scopeOf(this.f$0).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            case 1:
                return StringResources.scopeOf(this.f$0).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
            default:
                return this.f$0;
        }
    }
}
