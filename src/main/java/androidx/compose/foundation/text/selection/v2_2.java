/*
 * Holds suspension state for w2_2.r and, once a result arrives, calls r again with this object.
 */
package androidx.compose.foundation.text.selection;


public final class v2_2 extends lr.c_2 {
    public w2_2 a;
    public Object b;
    public int d;
    public final w2_2 c;

    public v2_2(w2_2 manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.c = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        // Sets the sign bit of d and leaves its lower bits unchanged.
        this.d |= Integer.MIN_VALUE;
        return this.c.r(this);
    }
}
