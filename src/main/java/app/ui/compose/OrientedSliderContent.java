/*
 * Redraw callback that calls WheelPicker.WheelPickerContent again with every argument captured at
 * construction, pairing them with the composer it is handed. The captured values are read into
 * locals and passed in the order the constructor took them, so changing one parameter means
 * changing the constructor, the fields and this call together.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrientedSliderContent implements Function2 {

    public final Function1 onValueChange;

    public final int steps;

    public final int valueIndex;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final Orientation orientation;

    public final ThumbConfig track;

    public final androidx.compose.foundation.interaction.MutableInteractionSource state;

    public final q1.b_2 thumb;

    /**
     * Flags from the original call, reused on every redraw of this callback.
     */
    public final int changedFlags;

    /**
     * Handed to WheelPickerContent unchanged as its last argument.
     */
    public final int defaultFlags;

    public OrientedSliderContent(Function1 onValueChange, int steps, int valueIndex, androidx.compose.ui.Modifier modifier, boolean enabled, Orientation orientation, ThumbConfig track, androidx.compose.foundation.interaction.MutableInteractionSource state, q1.b_2 thumb, int changedFlags, int defaultFlags) {
        this.onValueChange = onValueChange;
        this.steps = steps;
        this.valueIndex = valueIndex;
        this.modifier = modifier;
        this.enabled = enabled;
        this.orientation = orientation;
        this.track = track;
        this.state = state;
        this.thumb = thumb;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function1 onValueChange = this.onValueChange;
        int steps = this.steps;
        int valueIndex = this.valueIndex;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        Orientation orientation = this.orientation;
        ThumbConfig track = this.track;
        androidx.compose.foundation.interaction.MutableInteractionSource state = this.state;
        q1.b_2 thumb = this.thumb;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        ((Integer)changed).getClass();
        int updatedFlags = this.changedFlags;
        // Bit 0 is forced on and the result goes through a helper before the call.
        updatedFlags = i1.b_2.D(updatedFlags | 1);
        int defaultFlags = this.defaultFlags;
        WheelPicker.WheelPickerContent(onValueChange, steps, valueIndex, modifier, enabled, orientation, track, state, thumb, composer1, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
