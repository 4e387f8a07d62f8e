/*
 * Keeps the values of SleepSessionRepo.getSession across a suspension in id and state;
 * invokeSuspend stores the resumed result and re-enters getSession with this same object.
 */
package app.sleep.async;

import lr.c_2;

public final class ValueContinuation extends c_2 {
    public final SleepSessionRepo owner;
    public long id;
    public int state;
    public Object result;

    public ValueContinuation(SleepSessionRepo owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        return owner.getSession(0L, this);
    }
}
