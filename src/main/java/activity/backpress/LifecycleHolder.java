package activity.backpress;

import androidx.lifecycle.o1_2;

public final class LifecycleHolder {
    /**
     * Both fields are mutable and stay null until assigned.
     */
    public o1_2 store;
    public Object value;
}
