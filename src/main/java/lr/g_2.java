package lr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Stands for Kotlin's RestrictedContinuationImpl, the resume frame whose context is always empty; hands on to it.
 */
public abstract class g_2 extends RestrictedContinuationImpl {
    public g_2(Continuation<Object> completion) {
        super(completion);
    }
}
