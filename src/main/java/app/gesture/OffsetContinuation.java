package app.gesture;

import app.continuation.impl.ContinuationFrame;

/**
 * Frame that carries offset across suspensions of OffsetOwner.handleOffset.
 */
public final class OffsetContinuation extends ContinuationFrame {
    public long offset;
    public final OffsetOwner owner;
    public Object result;
    public int label;

    public OffsetContinuation(OffsetOwner offsetOwner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = offsetOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags re-entry, so handleOffset continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleOffset(0L, 0L, this);
    }
}
