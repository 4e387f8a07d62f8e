package app.ui.toggle;

/**
 * Toggle contract: checked state can be set, enabled state is only read.
 */
public interface Checkable {
    boolean isChecked2();

    void setChecked(boolean b);
    boolean isEnabled();

}
