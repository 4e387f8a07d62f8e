package app.insights2;

import app.res.StringRes;

/**
 * An entry with a display label and a selected flag.
 */
public interface SelectionOption {
    StringRes getLabel();

    boolean isSelected();
}
