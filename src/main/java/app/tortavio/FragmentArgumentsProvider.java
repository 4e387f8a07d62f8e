/*
 * Supplier bound to one LorsaZoFragment: mode 0 yields the fragment's argument Bundle, and any
 * other mode yields the fragment itself.
 */
package app.tortavio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider implements Function0 {
    public final int mode;
    public final LorsaZoFragment fragment;

    public FragmentArgumentsProvider(LorsaZoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if(arguments != null) {
                    return arguments;
                }
                // Invoking mode 0 before arguments are set fails at once with an
                // IllegalStateException naming the fragment, instead of handing back null.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
