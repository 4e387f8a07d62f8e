/*
 * Redraw callback that calls SliderUtils.RangeSlider again with the width, change callback,
 * modifier, enabled flag, range, interaction source, colors and content captured at construction,
 * using the composer it is given.
 */
package app.ui.compose;

import androidx.compose.material3.SliderColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContentLambda implements Function2 {

    public final float trackWidth;

    public final Function1 onValueChange;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final ClosedFloatingPointRange interactionSource;

    public final androidx.compose.foundation.interaction.MutableInteractionSource sliderState;

    public final SliderColors colors;

    public final q1.b_2 content;

    public SliderContentLambda(float trackWidth, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, ClosedFloatingPointRange interactionSource, androidx.compose.foundation.interaction.MutableInteractionSource sliderState, SliderColors colors, q1.b_2 content, int flags) {
        this.trackWidth = trackWidth;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.sliderState = sliderState;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        Integer changedInt = (Integer)changed;
        // Throws on a null or non-Integer changed value; its number is ignored.
        changedInt.getClass();
        // The flags come from a fixed constant through a helper, not from captured state, so every
        // redraw sends the same value.
        int changedFlags = i1.b_2.D(805306369);
        SliderUtils.RangeSlider(this.trackWidth, this.onValueChange, this.modifier, this.enabled, this.interactionSource, this.sliderState, this.colors, this.content, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
