/*
 * A selected flag that can be read and set, for types that toggle.
 */
package app.ui.toggle;

public interface Selectable {
    boolean isSelected();
    void setSelected(boolean b);
}
