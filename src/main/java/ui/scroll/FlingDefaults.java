package ui.scroll;

import android.view.ViewConfiguration;

import app.holder.EmptyValue;
import app.platform.LocalProviders;
import app.ui.render.MultiHolder;

import deferred.FlingDecay;

import app.holder.r_2;

import l3.c_2;

public abstract class FlingDefaults {
    /**
     * Read once, when the class loads.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecay rememberFlingDecay(r_2 composer) {
        c_2 density = (c_2) composer.j(LocalProviders.density);
        // The decay is rebuilt only when the density value changes or nothing is remembered yet.
        boolean changed = composer.c(density.a());
        Object rememberedValue = composer.K();
        EmptyValue emptyValue = EmptyValue.VALUE;
        if (changed || rememberedValue == emptyValue) {
            rememberedValue = new FlingDecay(new MultiHolder(density));
            composer.h0(rememberedValue);
        }
        return (FlingDecay) rememberedValue;
    }
}
