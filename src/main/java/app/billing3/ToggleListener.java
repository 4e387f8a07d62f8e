/*
 * Callback contract that reports visibility and enabled changes, each as a single boolean.
 */
package app.billing3;

public interface ToggleListener {
    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);
}
