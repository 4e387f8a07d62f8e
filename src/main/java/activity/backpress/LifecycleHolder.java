/*
 * Mutable holder pairing a ViewModelStore with an untyped value; both start null.
 */
package activity.backpress;

import androidx.lifecycle.ViewModelStore;

public final class LifecycleHolder {
    public ViewModelStore store;
    public Object value;
}
