/*
 * Continuation for SharedHelpers.countdown. It holds offsets, sizes, a tag and a Function1 block,
 * none of which this class assigns.
 */
package app.coroutines4;

import app.util2.SharedHelpers;

import kotlin.jvm.functions.Function1;

public final class SuspendStateContinuation extends lr.c_2 {
    public long cursor;
    public String tag;
    public long pageSize;
    public long startOffset;
    public long endOffset;
    public long totalSize;
    public Function1 block;
    public Object result;
    public int resumeBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the lower bits are kept before countdown is re-entered with
        // null, zeros and this object.
        resumeBits |= Integer.MIN_VALUE;
        return SharedHelpers.countdown(null, 0L, 0L, null, this);
    }

    public SuspendStateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
