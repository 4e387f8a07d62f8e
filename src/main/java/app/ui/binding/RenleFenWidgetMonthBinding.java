/*
 * Holds the three views of the monthly widget: the root, a text for the empty case, and the entry
 * list. The constructor only stores them, and getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of view_renlefen_widget_month. */
public final class RenleFenWidgetMonthBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView emptyState;
    @NonNull public final RecyclerView sleepNoteEntries;

    public RenleFenWidgetMonthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyState, @NonNull RecyclerView sleepNoteEntries) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.sleepNoteEntries = sleepNoteEntries;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
