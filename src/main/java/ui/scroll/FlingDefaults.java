/*
 * Remembers a FlingDecay built from the current Density inside the composition, and reads the
 * platform scroll friction once when the class loads.
 */
package ui.scroll;

import android.view.ViewConfiguration;

import app.holder.EmptyValue;
import app.platform.LocalProviders;
import app.ui.render.MultiHolder;

import deferred.FlingDecay;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Density;

public abstract class FlingDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecay rememberFlingDecay(Composer composer) {
        Density density = (Density) composer.consume(LocalProviders.density);
        boolean changed = composer.changed(density.a());
        Object rememberedValue = composer.rememberedValue();
        EmptyValue emptyValue = EmptyValue.VALUE;
        // Rebuilds when density.a() changed or the slot still holds the EmptyValue sentinel;
        // otherwise the FlingDecay from the last composition is returned.
        if (changed || rememberedValue == emptyValue) {
            rememberedValue = new FlingDecay(new MultiHolder(density));
            composer.updateRememberedValue(rememberedValue);
        }
        return (FlingDecay) rememberedValue;
    }
}
