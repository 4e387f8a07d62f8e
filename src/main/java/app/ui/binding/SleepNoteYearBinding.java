/*
 * Holds the four views of the yearly widget: the root, a toggle, an empty-state text and the entry
 * list. The constructor only stores them, and getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorbenor.app.ui.customview.Toggle;

/** The views of view_renlefen_widget_year. */
public final class SleepNoteYearBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Toggle is the app's own view type, not an Android widget.
     */
    @NonNull public final Toggle countCompareToggle;
    @NonNull public final TextView emptyState;
    @NonNull public final RecyclerView sleepNoteEntries;

    public SleepNoteYearBinding(@NonNull ConstraintLayout rootView, @NonNull Toggle countCompareToggle, @NonNull TextView emptyState, @NonNull RecyclerView sleepNoteEntries) {
        this.rootView = rootView;
        this.countCompareToggle = countCompareToggle;
        this.emptyState = emptyState;
        this.sleepNoteEntries = sleepNoteEntries;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
