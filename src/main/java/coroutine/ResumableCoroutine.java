/*
 * Carries one suspended call of AppContainer.await. position survives the suspension, and result
 * takes the resumed value. The sign bit of state marks a resumption before await is re-entered
 * with null and this frame.
 */
package coroutine;

import app.container.AppContainer;

import lr.c_2;

public final class ResumableCoroutine extends c_2 {
    public long position;
    public Object result;
    public int state;

    public ResumableCoroutine(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return AppContainer.await(null, this);
    }
}
