/*
 * Gives typed access to the seven views of one header layout as an AndroidX ViewBinding. The
 * constructor stores each view it is given in a final field, and getRoot hands back the
 * ConstraintLayout passed first.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of view_chart_widget_sleep_trends_header_bar, the header of a trends widget. */
public final class FileStore implements ViewBinding {
    /**
     * The view getRoot returns; callers attach this one to a parent.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View centerDivider;
    @NonNull public final View secondaryTypeSelectButton;
    @NonNull public final ImageView secondaryWidgetIcon;
    @NonNull public final TextView secondaryWidgetTitle;
    @NonNull public final ImageView widgetIcon;
    @NonNull public final TextView widgetTitle;

    public FileStore(@NonNull ConstraintLayout rootView, @NonNull View centerDivider,
            @NonNull View secondaryTypeSelectButton, @NonNull ImageView secondaryWidgetIcon,
            @NonNull TextView secondaryWidgetTitle, @NonNull ImageView widgetIcon,
            @NonNull TextView widgetTitle) {
        this.rootView = rootView;
        this.centerDivider = centerDivider;
        this.secondaryTypeSelectButton = secondaryTypeSelectButton;
        this.secondaryWidgetIcon = secondaryWidgetIcon;
        this.secondaryWidgetTitle = secondaryWidgetTitle;
        this.widgetIcon = widgetIcon;
        this.widgetTitle = widgetTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
