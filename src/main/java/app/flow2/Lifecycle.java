/*
 * Declares paired pause and resume callbacks for an implementing component.
 */
package app.flow2;

public interface Lifecycle {
    void onPause();

    void onResume();
}
