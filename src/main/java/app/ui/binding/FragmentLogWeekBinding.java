/*
 * Holds direct references to the four views of the weekly log page, so callers avoid repeated
 * lookups. bind finds the three child views by id under a given root and builds the holder from
 * them. getRoot hands back that root. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.log.week.view.WeeklyChartView;

import views.DataCallback;

/**
 * The week page of the log (fragment_log_week): the weekly top chart above a scroll view that
 * holds the chart widgets.
 */
public final class FragmentLogWeekBinding implements DataCallback {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final WeeklyChartView topChart;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final LinearLayout widgetsContainer;

   public FragmentLogWeekBinding(@NonNull LinearLayout rootView, @NonNull WeeklyChartView topChart,
       @NonNull NestedScrollView scrollView, @NonNull LinearLayout widgetsContainer) {
      this.rootView = rootView;
      this.topChart = topChart;
      this.scrollView = scrollView;
      this.widgetsContainer = widgetsContainer;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentLogWeekBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when one fails it still holds the id of the
      // missing view.
      int id = R.id.topChart;
      WeeklyChartView topChart = ViewBindings.findChildViewById(rootView, id);
      if (topChart != null) {
         id = R.id.scrollView;
         NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
         if (scrollView != null) {
            id = R.id.widgetsContainer;
            LinearLayout widgetsContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetsContainer != null) {
               // The cast needs the given root to be a LinearLayout, and any other type throws
               // ClassCastException here.
               return new FragmentLogWeekBinding((LinearLayout) rootView, topChart, scrollView, widgetsContainer);
            }
         }
      }
      // This is reached only when a lookup returned null. The message names the view by its
      // resource name rather than its number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
