package app.alarm4;

import app.home2.SleepAlarm;
import kotlin.jvm.functions.Function1;

public interface AlarmHost {
    ls.j_2 getFlow();

    SleepAlarm getSettings();

    androidx.lifecycle.k0_2 getStore();

    /**
     * setCallback has no matching getter; the host only receives the callback.
     */
    void setCallback(Function1 callback);
}
