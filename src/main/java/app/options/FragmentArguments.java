/*
 * Lazily yields data for an OptionsFragment. Kind 0 returns its arguments Bundle and fails at once
 * if there is none, and any other kind returns the fragment itself.
 */
package app.options;

import android.os.Bundle;

import com.dorbenor.app.ui.profile.options.OptionsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArguments implements Function0 {
    public final int kind;
    public final OptionsFragment fragment;

    public FragmentArguments(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // The message names the fragment, so the failure shows which fragment was created
                // without arguments.
                StringBuilder sb = new StringBuilder("Fragment ");
                sb.append(this.fragment);
                sb.append(" has null arguments");
                throw new IllegalStateException(sb.toString());
            default:
                OptionsFragment optionsFragment = this.fragment;
                return optionsFragment;
        }
    }
}
