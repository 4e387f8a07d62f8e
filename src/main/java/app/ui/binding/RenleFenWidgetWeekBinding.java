/*
 * Holds the eleven views of the weekly widget: the root, a header layout, seven day labels, an
 * empty-state text and the entry list. The constructor only stores them, and getRoot returns the
 * root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of view_renlefen_widget_week. */
public final class RenleFenWidgetWeekBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final LinearLayout calendarHeader;
    /**
     * day1 to day7 are separate fields, so code that fills them by day must map each index to its
     * field by hand.
     */
    @NonNull public final TextView day1;
    @NonNull public final TextView day2;
    @NonNull public final TextView day3;
    @NonNull public final TextView day4;
    @NonNull public final TextView day5;
    @NonNull public final TextView day6;
    @NonNull public final TextView day7;
    @NonNull public final TextView emptyState;
    @NonNull public final RecyclerView sleepNoteEntries;

    /**
     * All eleven arguments are stored unchanged in declaration order, with no checks.
     */
    public RenleFenWidgetWeekBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout calendarHeader, @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7, @NonNull TextView emptyState, @NonNull RecyclerView sleepNoteEntries) {
        this.rootView = rootView;
        this.calendarHeader = calendarHeader;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.emptyState = emptyState;
        this.sleepNoteEntries = sleepNoteEntries;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
