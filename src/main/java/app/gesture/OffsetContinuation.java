/*
 * Saved frame for a suspended OffsetOwner.handleOffset call that keeps the offset across the
 * suspension. On resume it stores the result, flags label and re-enters handleOffset with zero
 * arguments.
 */
package app.gesture;


public final class OffsetContinuation extends lr.c_2 {
    public long offset;
    public final OffsetOwner owner;
    public Object result;
    public int label;

    public OffsetContinuation(OffsetOwner offsetOwner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = offsetOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleOffset(0L, 0L, this);
    }
}
