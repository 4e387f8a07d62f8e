/*
 * Continuation for DiscoverActions.fetchPremiumOffer. When resumed, it stores the result, sets the
 * sign bit of label and calls fetchPremiumOffer again, passing itself.
 */
package app.discover;


public final class SuspendContinuationA extends lr.c_2 {
    public int label;
    public Object result;
    public final DiscoverActions owner;

    public SuspendContinuationA(final DiscoverActions discoverActions, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = discoverActions;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPremiumOffer(this);
    }
}
