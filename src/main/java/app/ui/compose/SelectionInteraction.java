/*
 * Value object for a selection at an index; equality and hash use only that index, so two
 * instances with the same index are interchangeable as set or map keys.
 */
package app.ui.compose;

import com.google.protobuf.e1;

public final class SelectionInteraction extends Interaction {

    public final int index;

    public SelectionInteraction(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SelectionInteraction)) {
            return false;
        } else {
            SelectionInteraction interaction = (SelectionInteraction)other;
            return this.index == interaction.index;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, keeping hash consistent with equals.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return e1.f(this.index, "Selection(index=", ")");
    }
}
