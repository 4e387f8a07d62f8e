/*
 * Resume state for NotificationPermissionHelper.requestPermission. It holds the owner, an origin
 * label, an int label and the last result. Each resumption stores the result, sets label's top bit
 * and calls requestPermission(null, null, this) again.
 */
package app.analytics;

import com.dorbenor.app.analytics.AnalyticsEvents;

import lr.c_2;

public final class OriginContinuation extends c_2 {
    public final NotificationPermissionHelper owner;
    public AnalyticsEvents.NotificationPermission.Origin originLabel;
    public int label;
    public Object result;

    public OriginContinuation(NotificationPermissionHelper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.requestPermission(null, null, this);
    }
}
