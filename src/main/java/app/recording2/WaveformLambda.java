/*
 * Replays one ComposeScreens.playbackMarker call with a given Composer, passing a layout modifier,
 * the items, a CurrentRecording position, a width, a height and the stored changed flags.
 */
package app.recording2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WaveformLambda implements Function2 {
    public final androidx.compose.foundation.layout.c_2 modifier;
    public final List items;
    public final CurrentRecording threshold;
    public final float width;
    public final float height;
    public final int changed;

    public WaveformLambda(androidx.compose.foundation.layout.c_2 modifier, List items, CurrentRecording step, float width, float height, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.threshold = step;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();

        // Bit 0 of the stored flags is set before they pass through i1.b_2.D; the second argument
        // must be an Integer or the unboxing throws.
        int maskedFlags = i1.b_2.D(this.changed | 1);
        ComposeScreens.playbackMarker(this.modifier, this.items, this.threshold, this.width, this.height, composer2, maskedFlags);
        return Unit.INSTANCE;
    }
}
