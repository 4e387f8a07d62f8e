/*
 * Resume state for MailingListSubscriber.updateMailingList. invokeSuspend saves the resumed value,
 * sets label's sign bit, and re-enters with null, false, two more nulls and itself. The remaining
 * fields are never assigned here.
 */
package app.core;

import app.alarm4.AuthStatus;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lr.c_2;

public final class UpdateMailingListContinuation extends c_2 {
    public Object result;
    public int label;
    public AuthStatus origin;
    public String name;
    public int count;
    public int index;
    public boolean flag;
    public int limit;
    public final MailingListSubscriber owner;

    public UpdateMailingListContinuation(MailingListSubscriber subscriber, c_2 continuation) {
        super(continuation);
        this.owner = subscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object coroutineSingletons = this.owner.updateMailingList(null, false, null, null, this);
        // Only a value other than the suspension marker is passed to lr.ResultRawKt.boxResult. The
        // marker itself goes back untouched so the caller can tell the call suspended.
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        return lr.ResultRawKt.boxResult(coroutineSingletons);
    }
}
