package app.insights2;

import androidx.annotation.StringRes;

/**
 * An entry with a display label and a selected flag.
 */
public interface SelectionOption {
    StringRes getLabel();

    boolean isSelected();
}
