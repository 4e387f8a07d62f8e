/*
 * Filters events and listener registrations before they reach an AppMeasurementSdk. logEvent
 * forwards an event only after three dd.a_2 checks on origin, name and bundle pass. createHandler
 * builds a listener object only for the origins "fiam" and "clx" and records it in handles under
 * that origin. Every refused registration returns null instead of throwing, except for a null
 * listener.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import cr.k;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements AnalyticsHost {
    public static volatile AnalyticsBridge instance;
    public final AppMeasurementSdk sdk;
    /**
     * Maps each origin string to the object built for it; createHandler adds entries and nothing
     * here removes them.
     */
    public final ConcurrentHashMap handles;

    public AnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.handles = new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        if (dd.a_2.a(origin) && dd.a_2.b(bundle, name)) {
            if (dd.a_2.d(origin, name, bundle)) {
                // The caller's bundle is changed in place, so after a "clx"/"_ae" event the caller
                // also sees the added _r entry.
                if ("clx".equals(origin) && "_ae".equals(name)) {
                    bundle.putLong("_r", 1L);
                }
                this.sdk.logEvent(origin, name, bundle);
            }
        }
    }

    @Override
    public final me.d_2 createHandler(String origin, k listener) {
        Object featureAlertEvent;
        // A null listener throws NullPointerException before any origin check runs.
        Preconditions.checkNotNull(listener);
        if (!dd.a_2.a(origin)) {
            return null;
        }
        boolean isEmpty = origin.isEmpty();
        ConcurrentHashMap concurrentHashMap = this.handles;
        // A non-empty origin that already has a handler is not registered again
        if (!isEmpty && concurrentHashMap.containsKey(origin) && concurrentHashMap.get(origin) != null) {
            return null;
        }
        if ("fiam".equals(origin)) {
            featureAlertEvent = new dd.c_2(this.sdk, listener);
        } else if ("clx".equals(origin)) {
            featureAlertEvent = new dd.e_2(this.sdk, listener);
        } else {
            featureAlertEvent = null;
        }
        if (featureAlertEvent == null) {
            return null;
        }
        // Example: a first call with "clx" stores a dd.e_2 and returns a handle, and a second
        // "clx" call then returns null.
        concurrentHashMap.put(origin, featureAlertEvent);
        return new me.d_2(5);
    }
}
