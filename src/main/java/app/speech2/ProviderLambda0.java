/*
 * No-argument supplier for SettingsDialogFragment, chosen by id. Id 0 resolves an IntentHelper
 * from the scope StringResources.scopeOf gives for the fragment. Every other id returns the
 * fragment itself.
 */
package app.speech2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.platform.system.IntentHelper;
import app.resources.StringResources;

public final class ProviderLambda0 implements Function0 {
    public final int id;
    public final SettingsDialogFragment owner;

    public ProviderLambda0(
        SettingsDialogFragment owner,
        int id
    ) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // The lookup runs on every call, and nothing is stored here.
                return StringResources.scopeOf(this.owner).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            default:
                return this.owner;
        }
    }
}
