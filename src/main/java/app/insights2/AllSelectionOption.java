/*
 * Represents the "all" choice of a selection list: a value object with a selected flag and a label
 * always built from the same string resource, exposed through the SelectionOption getters.
 */
package app.insights2;

import com.dorbenor.app.R;

import app.text.TextRes;

public final class AllSelectionOption implements SelectionOption {
    public final boolean selected;
    public final TextRes label;

    public AllSelectionOption(boolean selected) {
        this.selected = selected;
        this.label = TextRes.Companion.fromResource(R.string.all_empty);
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final TextRes getLabel() {
        return this.label;
    }

    /**
     * Equality and hashCode use only selected; label is left out because every instance builds it
     * from the same resource, so two options with the same flag compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllSelectionOption)) {
            return false;
        }
        AllSelectionOption allSelectionOption = (AllSelectionOption) other;
        return this.selected == allSelectionOption.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return "All(selected=" + this.selected + ')';
    }
}
