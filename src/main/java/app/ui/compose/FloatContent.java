/*
 * Item content callback that draws one picker item through ValuePicker.PickerItem with a fixed
 * fraction, and skips the drawing when the composer is skipping and the flags show nothing
 * relevant changed.
 */
package app.ui.compose;

import app.ui.picker.ValuePicker;

import kotlin.Unit;

public final class FloatContent implements kotlin.jvm.functions.Function4 {

    public final float fraction;

    public FloatContent(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object index, Object value, Object composer, Object flags) {
        int index1 = ((Number)index).intValue();
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
        int flags1 = ((Number)flags).intValue();
        // record whether the index and the value changed since the last composition
        int changed;
        if((flags1 & 6) == 0) {
            changed = (composer1.changed(index1) ? 4 : 2) | flags1;
        } else {
            changed = flags1;
        }

        if((flags1 & 48) == 0) {
            changed |= ((flags1 & 64) == 0 ? composer1.changed(value) : composer1.changedInstance(value)) ? 32 : 16;
        }

        // Skipping needs bits 2, 16 and 128 set with bit 1 clear; this method never sets 128, so
        // with flags 0 the item is always drawn.
        if((changed & 147) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // Mask 126 keeps bits 2 to 64 and drops bits 1 and 128.
            int itemFlags = changed & 126;
            ValuePicker.PickerItem(index1, value, this.fraction, composer1, itemFlags);
        }

        return Unit.INSTANCE;
    }
}
