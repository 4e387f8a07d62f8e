/*
 * Resume state for MailingListSubscriber.subscribeMailingList. invokeSuspend saves the resumed
 * value, sets label's sign bit, and re-enters with three nulls and itself. origin and name are
 * never assigned in this class.
 */
package app.core;

import com.dorbenor.app.analytics.AnalyticsEvents;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lr.c_2;

public final class SubscribeMailingListContinuation extends c_2 {
    public Object result;
    public int label;
    public AnalyticsEvents.MailingList.Origin origin;
    public String name;
    public final MailingListSubscriber owner;

    public SubscribeMailingListContinuation(MailingListSubscriber subscriber, c_2 continuation) {
        super(continuation);
        this.owner = subscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object coroutineSingletons = this.owner.subscribeMailingList(null, null, null, this);
        // The suspension marker is returned unchanged so the caller sees the suspension. Any other
        // value goes through lr.ResultRawKt.boxResult before being returned.
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }
        return lr.ResultRawKt.boxResult(coroutineSingletons);
    }
}
