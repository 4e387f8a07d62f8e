/*
 * Continuation for FactsAndWisdomsRepository.loadFactsAndWisdoms. Each resume stores the value in
 * result, sets label's sign bit so the call resumes rather than restarts, and calls
 * loadFactsAndWisdoms with this object.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FactsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FactsAndWisdomsRepository owner;

    public FactsLoadContinuation(FactsAndWisdomsRepository factsAndWisdomsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = factsAndWisdomsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFactsAndWisdoms(this);
    }
}
