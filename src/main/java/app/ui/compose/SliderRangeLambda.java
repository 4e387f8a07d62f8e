/*
 * Redraw callback that calls ComposeHelpers.AgeRangeSelector again with the int range, modifier,
 * enabled and reversed flags and change callback captured at construction.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SliderRangeLambda implements Function2 {

    public final IntRange range;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final boolean reversed;

    public final Function1 onChange;

    public SliderRangeLambda(IntRange range, androidx.compose.ui.Modifier modifier, boolean enabled, boolean reversed, Function1 onChange, int flags) {
        this.range = range;
        this.modifier = modifier;
        this.enabled = enabled;
        this.reversed = reversed;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        Integer changedInt = (Integer)changed;
        // Throws on a null or non-Integer changed value, which is otherwise ignored.
        changedInt.getClass();
        // The composer flags come from a fixed constant through a helper, so they are the same on
        // every call.
        int changedFlags = i1.b_2.D(24625);
        ComposeHelpers.AgeRangeSelector(this.range, this.modifier, this.enabled, this.reversed, this.onChange, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
