/*
 * Keeps the state of Dispatcher.process across a suspension: invokeSuspend stores the resumed
 * value in value, sets the top bit of depth and re-enters process with null and this continuation.
 */
package app.ui.progress;

import app.coroutines.Dispatcher;

import lr.c_2;

public final class AnimationContinuation extends c_2 {
    public final Dispatcher owner;
    public int depth;
    public Object value;

    public AnimationContinuation(Dispatcher owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        depth |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
