/*
 * Function0 with two kinds for the weekly log fragment. Kind 0 builds a WeeklyChartBinding from
 * the fragment's root view by finding five child views one after another through
 * ViewUtils.findViewByIdRecursive. The first view not found stops the chain, and its resource name
 * goes into a NullPointerException. Any other kind returns the default weekly chart height in
 * pixels, boxed as an Integer. Kind 0 must run only once the fragment has a view, since
 * requireView throws IllegalStateException otherwise.
 */
package app.sleep.week;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.WeeklyChartBinding;
import app.ui.util2.ViewUtils;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.log.week.view.WeeklyChartView;

import kotlin.jvm.functions.Function0;

public final class BindingFactory implements Function0 {
    public final int kind;
    public final LogWeekFragment owner;

    public BindingFactory(LogWeekFragment logWeekFragment, int i) {
        this.kind = i;
        this.owner = logWeekFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int stable = LogWeekFragment.$stable;
                LogWeekFragment logWeekFragment2 = this.owner;
                View viewRequireView = logWeekFragment2.requireView();
                // id2 starts as graphContainer, so a failed first lookup reports that ID; each
                // later failure overwrites it with the ID that was missing.
                int id2 = R.id.graphContainer;
                WeeklyChartView weeklyChartView = (WeeklyChartView) ViewUtils.findViewByIdRecursive(viewRequireView, R.id.graphContainer);
                if (weeklyChartView != null) {
                    View viewFindViewByIdRecursive = ViewUtils.findViewByIdRecursive(viewRequireView, R.id.overlayLayout);
                    if (viewFindViewByIdRecursive != null) {
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewUtils.findViewByIdRecursive(viewRequireView, R.id.scrollView);
                        if (nestedScrollView != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewUtils.findViewByIdRecursive(viewRequireView, R.id.weeklyItems);
                            if (linearLayout != null) {
                                LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findViewByIdRecursive(viewRequireView, R.id.widgetItems);
                                if (linearLayout2 != null) {
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // any other root type fails here with ClassCastException.
                                    return new WeeklyChartBinding((ConstraintLayout) viewRequireView, weeklyChartView, viewFindViewByIdRecursive, nestedScrollView, linearLayout, linearLayout2);
                                }
                                id2 = R.id.widgetItems;
                            } else {
                                id2 = R.id.weeklyItems;
                            }
                        } else {
                            id2 = R.id.scrollView;
                        }
                    } else {
                        id2 = R.id.overlayLayout;
                    }
                }
                // Reached only when a lookup returned null; e.g. a missing scrollView leaves id2 =
                // R.id.scrollView, and the message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(viewRequireView.getResources().getResourceName(id2)));
            default:
                int stable2 = LogWeekFragment.$stable;
                LogWeekFragment logWeekFragment4 = this.owner;
                Resources resources = logWeekFragment4.getResources();
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                return Integer.valueOf(resources.getDimensionPixelOffset(R.dimen.log_weekly_chart_default_height));
        }
    }
}
