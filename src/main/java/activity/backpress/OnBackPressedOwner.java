/*
 * Lifecycle owner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package activity.backpress;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
