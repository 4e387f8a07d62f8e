/*
 * Helpers for attaching drag handling in Compose. draggable fills defaulted arguments from a bit
 * mask and appends a DraggableElement to the modifier chain. rememberDraggableState creates one
 * BarState per composition slot, and its callback reads the latest onDelta through a MutableState.
 */
package app.gesture;

import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.foundation.gestures.Orientation;
import app.compose.callbacks.ComposeFunction3;
import app.events.EventChannel;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.holder.EmptySlot;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class DraggableKt {
    /**
     * Passed as the drag-start callback on every draggable call, whatever the mask; noopStopScope
     * is the default stop callback.
     */
    public static final SleepSession2 noopStartScope = new SleepSession2(3, null, 0);
    public static final SleepSession2 noopStopScope = new SleepSession2(3, null, 1);

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static Modifier draggable(Modifier modifier, DraggableState draggableState, Orientation orientation, boolean enabled, EventChannel eventChannel, boolean startImmediately, ComposeFunction3 composeFunction3, boolean reversed, int defaultsMask) {
        // Only bits 4, 8, 16, 64 and 128 are tested; for example, mask 132 (4 | 128) sets enabled
        // to true and reversed to false and leaves the other arguments as passed.
        if ((defaultsMask & 4) != 0) {
            enabled = true;
        }
        if ((defaultsMask & 8) != 0) {
            eventChannel = null;
        }
        if ((defaultsMask & 16) != 0) {
            startImmediately = false;
        }
        if ((defaultsMask & 64) != 0) {
            composeFunction3 = noopStopScope;
        }
        if ((defaultsMask & 128) != 0) {
            reversed = false;
        }
        return modifier.then(new DraggableElement(draggableState, orientation, enabled, eventChannel, startImmediately, noopStartScope, composeFunction3, reversed));
    }

    public static final DraggableState rememberDraggableState(Function1 onDelta, Composer composer) {
        MutableState updatedFunction = ComposerUpdater.rememberUpdated(onDelta, composer);
        Object value = composer.rememberedValue();
        // The state is built only while the slot is empty, so later recompositions reuse it; a new
        // onDelta reaches it through updatedFunction rather than through a new object.
        if (value == EmptySlot.empty) {
            value = new BarState(new androidx.compose.foundation.text.selection.h0_2(5, updatedFunction));
            composer.updateRememberedValue(value);
        }
        return (DraggableState) value;
    }
}
