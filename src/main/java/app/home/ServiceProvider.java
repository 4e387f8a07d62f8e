/*
 * Supplies a value chosen by kind for the notification-permission fragment. Kind 0 looks up
 * IntentHelper and kind 1 looks up NotificationPermissionHelper, each through the scope that
 * StringResources.scopeOf returns for the fragment. Any other kind returns the fragment itself.
 */
package app.home;

import app.analytics.NotificationPermissionHelper;
import app.platform.system.IntentHelper;
import app.resources.StringResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final NotificationPermissionFragment fragment;

    public ServiceProvider(NotificationPermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lookup is keyed by the Kotlin class only; both extra arguments are passed as
                // null.
                return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            case 1:
                return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
            default:
                return this.fragment;
        }
    }
}
