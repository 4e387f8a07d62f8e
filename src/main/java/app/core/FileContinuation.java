/*
 * Continuation for FactsAndWisdomsRepository.saveFactsIfChanged, holding a path string across
 * suspensions beside result and label. invokeSuspend saves the resumed value, marks label with
 * Integer.MIN_VALUE and calls saveFactsIfChanged with this continuation.
 */
package app.core;

import java.io.FileNotFoundException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public String path;
    public Object result;
    public int label;
    public final FactsAndWisdomsRepository owner;

    public FileContinuation(FactsAndWisdomsRepository factsAndWisdomsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = factsAndWisdomsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveFactsIfChanged(this);
    }
}
