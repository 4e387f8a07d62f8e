package activity.backpress;

public interface OnBackPressedOwner extends androidx.lifecycle.b0_2 {
    /**
     * Implementations return the dispatcher that back presses are sent to.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
