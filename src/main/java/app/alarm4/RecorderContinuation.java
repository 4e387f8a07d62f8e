/*
 * Resume frame for PremiumStateManager.resetIfNotPremium: on invokeSuspend it saves the resumed
 * value, sets label's sign bit and re-enters that method with this frame alone.
 */
package app.alarm4;

public final class RecorderContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final PremiumStateManager manager;

    public RecorderContinuation(PremiumStateManager premiumStateManager, lr.c_2 continuation) {
        super(continuation);
        this.manager = premiumStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.resetIfNotPremium(this);
    }
}
