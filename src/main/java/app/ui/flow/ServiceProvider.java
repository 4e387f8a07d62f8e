/*
 * Supplies values for the entry fragment by kind. Kind 0 resolves an IntentHelper, looked up by
 * Kotlin class, from the scope that StringResources.scopeOf returns for the owner; any other kind
 * returns the owner itself.
 */
package app.ui.flow;

import app.resources.StringResources;
import app.platform.system.IntentHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final PelleRexEntryFragment owner;

    public ServiceProvider(PelleRexEntryFragment pelleRexEntryFragment, int i) {
        this.kind = i;
        this.owner = pelleRexEntryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringResources.scopeOf(this.owner).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            default:
                return this.owner;
        }
    }
}
