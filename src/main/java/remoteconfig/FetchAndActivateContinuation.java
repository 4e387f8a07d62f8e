/*
 * Keeps the suspended state of RemoteConfigManager.fetchAndActivate. Each resume saves the
 * incoming result, flags label and calls fetchAndActivate again with this object, returning
 * whatever that call returns.
 */
package remoteconfig;

import app.remoteconfig.RemoteConfigManager;

public final class FetchAndActivateContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final RemoteConfigManager owner;

    public FetchAndActivateContinuation(RemoteConfigManager owner, lr.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the callee resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAndActivate(this);
    }
}
