package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.picker.ValuePicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.collections.immutable.ImmutableList;

/** The value picker as the tree's hand-written bodies call it, with the composer and its changed bits. */
public final class ValuePickerCall {
    private ValuePickerCall() {
    }

    /** ValuePicker.Picker at the composer's place. */
    @SuppressWarnings("unchecked")
    public static void Picker(ImmutableList items, Modifier modifier, int startIndex, int visibleCount, float fraction,
                              Function1 onChange, Function3 indicator, Function4 item, Composer composer, int changed) {
        ValuePicker.Picker(items, modifier, startIndex, visibleCount, fraction, onChange, indicator, item, composer, changed);
    }
}
