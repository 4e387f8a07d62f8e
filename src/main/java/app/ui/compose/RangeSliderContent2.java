package app.ui.compose;

import app.ui.picker.ValuePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ValuePicker.Picker with the captured arguments; flags is a Picker argument, while
 * changedFlags becomes the composer flags.
 */
public final class RangeSliderContent2 implements Function2 {

    public final kotlinx.collections.immutable.ImmutableList range;

    public final v1.r_2 modifier;

    public final int steps;

    public final int flags;

    public final float fraction;

    public final Function1 onChange;

    public final tr.l_2 startThumb;

    public final tr.m_2 thumbContent;

    public final int changedFlags;

    public RangeSliderContent2(kotlinx.collections.immutable.ImmutableList range, v1.r_2 modifier, int steps, int flags, float fraction, Function1 onChange, tr.l_2 startThumb, tr.m_2 thumbContent, int changedFlags) {
        this.range = range;
        this.modifier = modifier;
        this.steps = steps;
        this.flags = flags;
        this.fraction = fraction;
        this.onChange = onChange;
        this.startThumb = startThumb;
        this.thumbContent = thumbContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        kotlinx.collections.immutable.ImmutableList range = this.range;
        v1.r_2 modifier = this.modifier;
        int steps = this.steps;
        int flags = this.flags;
        float fraction = this.fraction;
        Function1 onChange = this.onChange;
        tr.l_2 startThumb = this.startThumb;
        // The thumbContent field goes to Picker in the end-thumb position, after startThumb.
        tr.m_2 endThumb = this.thumbContent;
        i1.r_2 composer1 = (i1.r_2) composer;
        ((Integer)changedInt).getClass();
        // Sets the lowest bit before i1.b_2.D, e.g. changedFlags 6 becomes 7.
        int i = i1.b_2.D(this.changedFlags | 1);
        ValuePicker.Picker(range, modifier, steps, flags, fraction, onChange, startThumb, endThumb, composer1, i);
        return Unit.INSTANCE;
    }
}
