/*
 * Resume record for a TimePickerState: it keeps the value it is resumed with and a label, then
 * re-enters settle.
 */
package app.ui.compose;

public final class OffsetsContinuation extends lr.c_2 {

    public final TimePickerState owner;

    public Object result;

    public int label;

    public OffsetsContinuation(TimePickerState owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // settle receives this object as its continuation, and its return value goes straight back
        // to the caller.
        return this.owner.settle(this);
    }
}
