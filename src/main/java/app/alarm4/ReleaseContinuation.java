/*
 * Resume frame for MailingListRepository.setMailingListPreferences; on resume it re-enters that
 * method with null arguments and this frame.
 */
package app.alarm4;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReleaseContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final MailingListRepository repository;

    public ReleaseContinuation(MailingListRepository mailingListRepository, lr.c_2 continuation) {
        super(continuation);
        this.repository = mailingListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        Object preferences = this.repository.setMailingListPreferences(null, null, this);
        // Keeps the suspension marker as is so the caller stays suspended, and sends any completed
        // value through lr.ResultRawKt.boxResult before returning it.
        return preferences == CoroutineSingletons.COROUTINE_SUSPENDED ? preferences : lr.ResultRawKt.boxResult(preferences);
    }
}
