/*
 * Suspension state for NightScreenActivity.checkLocationPermission. On resume it records the
 * result, sets label's sign bit and re-enters that method with itself as the continuation.
 */
package app.ui.night;

import com.dorbenor.app.ui.night.NightScreenActivity;


public final class NightScreenContinuation extends lr.c_2 {
    public int label;
    public Object result;
    public final NightScreenActivity activity;

    public NightScreenContinuation(NightScreenActivity nightScreenActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = nightScreenActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.checkLocationPermission(this);
    }
}
