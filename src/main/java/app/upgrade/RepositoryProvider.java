/*
 * Supplies a value for UpgradeBottomSheet, chosen by kind. Kind 0 resolves BillingConfig from the
 * scope that StringResources.scopeOf returns for the bottom sheet. Any other kind returns the
 * bottom sheet itself.
 */
package app.upgrade;

import app.core.BillingConfig;
import app.resources.StringResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RepositoryProvider implements Function0 {
    public final int kind;
    public final UpgradeBottomSheet bottomSheet;

    public RepositoryProvider(UpgradeBottomSheet bottomSheet, int i) {
        this.kind = i;
        this.bottomSheet = bottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringResources.scopeOf(this.bottomSheet).get(Reflection.getOrCreateKotlinClass(BillingConfig.class), null, null);
            default:
                // Any kind other than 0 falls through to here.
                return this.bottomSheet;
        }
    }
}
