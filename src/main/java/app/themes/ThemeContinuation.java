/*
 * Resumable frame for Dispatcher.process. Its completion is typed as
 * kotlin.coroutines.Continuation, and invokeSuspend stores the delivered value and calls process
 * again with null and this frame.
 */
package app.themes;

import app.coroutines.Dispatcher;

import lr.c_2;

public final class ThemeContinuation extends c_2 {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;
    public ThemeContinuation(Dispatcher dispatcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.process(null, this);
    }
}
