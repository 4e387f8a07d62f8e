package lr;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * Stands for Kotlin's SuspendLambda, the frame of a suspend lambda of the given arity. It builds on
 * ContinuationImpl (c_2) rather than on SuspendLambda itself, whose generic Function<Object> would
 * clash with the raw Function2/Function3 that the Java subclasses implement.
 */
public abstract class i_2 extends c_2 implements SuspendFunction {
    private final int arity;

    public i_2(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
