/*
 * Redraw callback that calls ValuePicker.Picker again with the list, modifier, step count, flags,
 * fraction, change callback and two item content functions captured at construction, alongside the
 * composer it is passed. The changed argument is only checked and discarded.
 */
package app.ui.compose;

import app.ui.picker.ValuePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeSliderContent2 implements Function2 {

    public final kotlinx.collections.immutable.ImmutableList range;

    public final androidx.compose.ui.Modifier modifier;

    public final int steps;

    /**
     * An ordinary argument to Picker, kept apart from changedFlags, which only feed the composer
     * flags.
     */
    public final int flags;

    public final float fraction;

    public final Function1 onChange;

    public final kotlin.jvm.functions.Function3 startThumb;

    /**
     * Sent to Picker as the argument after startThumb.
     */
    public final kotlin.jvm.functions.Function4 thumbContent;

    public final int changedFlags;

    public RangeSliderContent2(kotlinx.collections.immutable.ImmutableList range, androidx.compose.ui.Modifier modifier, int steps, int flags, float fraction, Function1 onChange, kotlin.jvm.functions.Function3 startThumb, kotlin.jvm.functions.Function4 thumbContent, int changedFlags) {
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
        androidx.compose.ui.Modifier modifier = this.modifier;
        int steps = this.steps;
        int flags = this.flags;
        float fraction = this.fraction;
        Function1 onChange = this.onChange;
        kotlin.jvm.functions.Function3 startThumb = this.startThumb;
        kotlin.jvm.functions.Function4 endThumb = this.thumbContent;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        ((Integer)changedInt).getClass();
        // Bit 0 of the captured flags is set, then a helper produces the flags Picker receives.
        int i = i1.b_2.D(this.changedFlags | 1);
        ValuePicker.Picker(range, modifier, steps, flags, fraction, onChange, startThumb, endThumb, composer1, i);
        return Unit.INSTANCE;
    }
}
