/*
 * Keeps the views of the week chart page once they have been found. The constructor stores each
 * view as given and does no lookup or check. getRoot returns the ConstraintLayout that holds them
 * all.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorbenor.app.ui.log.week.view.WeeklyChartView;

/**
 * The week chart page's views as BindingFactory kind 0 finds them: the chart, its overlay, the
 * scroll view and the week's item and widget lists.
 */
public final class WeeklyChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WeeklyChartView graphContainer;

    /**
     * Typed only as View, so any view class in the layout can fill this slot.
     */
    @NonNull
    public final View overlayLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout weeklyItems;

    @NonNull
    public final LinearLayout widgetItems;

    public WeeklyChartBinding(@NonNull ConstraintLayout rootView, @NonNull WeeklyChartView graphContainer,
        @NonNull View overlayLayout, @NonNull NestedScrollView scrollView, @NonNull LinearLayout weeklyItems,
        @NonNull LinearLayout widgetItems) {
        this.rootView = rootView;
        this.graphContainer = graphContainer;
        this.overlayLayout = overlayLayout;
        this.scrollView = scrollView;
        this.weeklyItems = weeklyItems;
        this.widgetItems = widgetItems;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the layout type without a
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
