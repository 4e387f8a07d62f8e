/*
 * Supplies a value on demand, chosen by kind. Kind 0 resolves an IntentHelper from the scope that
 * StringResources.scopeOf returns for the stored fragment, with null for both remaining arguments.
 * Any other kind returns the fragment itself.
 */
package app.me;

import app.resources.StringResources;
import app.platform.system.IntentHelper;

import com.dorbenor.app.ui.me.MeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MeFragmentSupplier implements Function0 {
    public final int kind;
    public final MeFragment fragment;

    public MeFragmentSupplier(MeFragment meFragment, int kind) {
        this.kind = kind;
        this.fragment = meFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            default:
                return this.fragment;
        }
    }
}
