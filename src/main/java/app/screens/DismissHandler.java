/*
 * A Dismissible whose dismiss does nothing by default, so implementers need not override it.
 */
package app.screens;

public interface DismissHandler extends Dismissible {
    @Override
    default void dismiss() {
    }
}
