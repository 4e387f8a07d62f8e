/*
 * Zero-argument callback whose result depends on kind: 0 gives the multiples of selectionCount
 * below 60, 1 gives null, and any other kind wraps the state's selected time in a TimeOfDay.
 */
package app.ui.compose;

import app.time.TimeOfDay;

import kotlin.jvm.functions.Function0;

public final class OffsetsProvider implements Function0 {

    public final int kind;

    public final TimePickerState state;

    public OffsetsProvider(TimePickerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TimePickerState state = this.state;
        switch(kind) {
        case 0: {
            // Example: selectionCount 5 gives 12 entries 0, 5, ..., 55; a count that does not
            // divide 60 loses the remainder, and 0 throws ArithmeticException.
            int count = 60 / state.selectionCount;
            int[] offsets = new int[count];

            for(int angle = 0; angle < count; ++angle) {
                offsets[angle] = state.selectionCount * angle;
            }

            return offsets;
        }
        case 1:
            // only a null value can be cast to the expected result type
            if(state.lockedTime.getValue() != null) {
                throw new ClassCastException();
            }
            return null;
        default: {
            int lockedAngle = state.getSelectedTime();
            TimeOfDay minuteOffsets = new TimeOfDay(lockedAngle);
            return minuteOffsets;
        }
        }
    }
}
