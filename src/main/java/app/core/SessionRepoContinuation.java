/*
 * Continuation for the static FeatureOverlayResolver.buildOverlayContext, with MainNavigation and
 * PremiumStatus slots kept across suspensions. invokeSuspend records the resumed value, sets
 * label's sign bit and calls buildOverlayContext statically, passing owner as the first argument,
 * then two nulls and this object.
 */
package app.core;

import app.billing2.PremiumStatus;
import app.main.screen.MainNavigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRepoContinuation extends ContinuationImpl {
    public MainNavigation session;
    public PremiumStatus sleepData;
    public Object result;
    public int label;
    public final FeatureOverlayResolver owner;

    public SessionRepoContinuation(FeatureOverlayResolver featureOverlayResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = featureOverlayResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FeatureOverlayResolver.buildOverlayContext(this.owner, null, null, this);
    }
}
