/*
 * Carries two pointer values and a FieldState for z0_2.c. On resume it stores the result in d,
 * sets the sign bit of e, and calls c again with three null arguments and this object.
 */
package androidx.compose.foundation.text.selection;

import textfield.FieldState;

public final class w0_2 extends lr.c_2 {
    public androidx.compose.ui.input.pointer.j0_2 a;
    public FieldState b;
    public androidx.compose.ui.input.pointer.t_2 c;
    public Object d;
    public int e;

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        this.e |= Integer.MIN_VALUE;
        return z0_2.c(null, null, null, this);
    }

    public w0_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
