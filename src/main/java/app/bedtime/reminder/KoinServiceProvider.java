/*
 * Supplier bound to a reminder host fragment whose result depends on the int given at
 * construction. Value 0 looks up a NotificationPermissionHelper in the scope that
 * StringResources.scopeOf returns for that fragment. Any other value returns the fragment itself.
 */
package app.bedtime.reminder;

import app.analytics.NotificationPermissionHelper;
import app.resources.StringResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final /* synthetic */ class KoinServiceProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ReminderHostFragment f$0;

    public /* synthetic */ KoinServiceProvider(ReminderHostFragment reminderHostFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = reminderHostFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return StringResources.scopeOf(this.f$0).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
            default:
                return this.f$0;
        }
    }
}
