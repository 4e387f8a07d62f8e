/*
 * Continuation for FeatureOverlayResolver.resolveOverlay, keeping a PremiumNavState step and an
 * IncompleteBase entity across suspensions. On resume it stores the value, sets label's sign bit
 * and re-enters resolveOverlay with a null argument and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public PremiumNavState step;
    public IncompleteBase entity;
    public Object result;
    public int label;
    public final FeatureOverlayResolver owner;

    public ResultContinuation(FeatureOverlayResolver featureOverlayResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = featureOverlayResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveOverlay(null, this);
    }
}
