/*
 * Redraw callback that calls ValuePicker.PickerItem again with the index, value, fraction and
 * flags captured at construction, using the composer it is handed.
 */
package app.ui.compose;

import app.ui.picker.ValuePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContent implements Function2 {

    public final int index;

    public final Object value;

    public final float fraction;

    public final int flags;

    public ParameterizedContent(int index, Object value, float fraction, int flags) {
        this.index = index;
        this.value = value;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        int index = this.index;
        Object value = this.value;
        float f = this.fraction;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        ((Integer)changedInt).intValue();
        // Bit 0 is set on the captured flags before they pass through a helper.
        int i = i1.b_2.D(this.flags | 1);
        ValuePicker.PickerItem(index, value, f, composer1, i);
        return Unit.INSTANCE;
    }
}
