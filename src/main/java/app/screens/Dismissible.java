/*
 * Callback interface with a single dismiss method that returns nothing.
 */
package app.screens;

public interface Dismissible {
    void dismiss();
}
