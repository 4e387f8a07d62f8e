/*
 * Stores the row's views as handed to its constructor, with no lookup; getRoot narrows
 * ViewBinding's return type to LinearLayout so callers get the row without a cast.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of view_sleepnote_widget_year_row. */
public final class ViewSleepnoteWidgetYearRowBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * badBar, mediumBar, goodBar and emptyPlaceholder are typed as plain View, so only View's own
     * properties are reachable through them.
     */
    @NonNull public final View badBar;
    /**
     * countText is the row's only TextView.
     */
    @NonNull public final TextView countText;
    @NonNull public final View emptyPlaceholder;
    @NonNull public final View goodBar;
    @NonNull public final View mediumBar;
    @NonNull public final ImageView sleepNoteIcon;

    public ViewSleepnoteWidgetYearRowBinding(@NonNull LinearLayout rootView, @NonNull View badBar, @NonNull TextView countText, @NonNull View emptyPlaceholder, @NonNull View goodBar, @NonNull View mediumBar, @NonNull ImageView sleepNoteIcon) {
        this.rootView = rootView;
        this.badBar = badBar;
        this.countText = countText;
        this.emptyPlaceholder = emptyPlaceholder;
        this.goodBar = goodBar;
        this.mediumBar = mediumBar;
        this.sleepNoteIcon = sleepNoteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
