/*
 * Binds the yearly chart screen: a ConstraintLayout root with the chart, a divider, a progress
 * bar, a NestedScrollView and two LinearLayouts for years. bind looks the six views up in the
 * constructor's order and creates the binding only when all exist. Otherwise a
 * NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import com.dorbenor.app.ui.log.year.year.YearlyChartView;

import views.DataCallback;

public final class YearlyChartBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final YearlyChartView chart;

   @NonNull
   public final View scalesDivider;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final LinearLayout years;

   @NonNull
   public final LinearLayout yearsColumn;

   public YearlyChartBinding(@NonNull ConstraintLayout rootView, @NonNull YearlyChartView chart,
       @NonNull View scalesDivider, @NonNull ProgressBar progressBar,
       @NonNull NestedScrollView scrollView, @NonNull LinearLayout years,
       @NonNull LinearLayout yearsColumn) {
      this.rootView = rootView;
      this.chart = chart;
      this.scalesDivider = scalesDivider;
      this.progressBar = progressBar;
      this.scrollView = scrollView;
      this.years = years;
      this.yearsColumn = yearsColumn;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static YearlyChartBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so on failure it names the view that came back null; for
      // example, if chart, scalesDivider and progressBar are found but scrollView is not, the
      // message names scrollView and no later lookup runs.
      int id = R.id.chart;
      YearlyChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart != null) {
         id = R.id.scalesDivider;
         View scalesDivider = ViewBindings.findChildViewById(rootView, id);
         if (scalesDivider != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
               id = R.id.scrollView;
               NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
               if (scrollView != null) {
                  id = R.id.years;
                  // years and yearsColumn are separate ids, both LinearLayouts, and both must be
                  // present.
                  LinearLayout years = ViewBindings.findChildViewById(rootView, id);
                  if (years != null) {
                     id = R.id.yearsColumn;
                     LinearLayout yearsColumn = ViewBindings.findChildViewById(rootView, id);
                     if (yearsColumn != null) {
                        // The root must be a ConstraintLayout; the arguments go in the same order
                        // as the lookups above.
                        return new YearlyChartBinding((ConstraintLayout) rootView, chart, scalesDivider, progressBar,
                            scrollView, years, yearsColumn);
                     }
                  }
               }
            }
         }
      }
      // Reached from any failed check; the message uses the resource name of id as it was last
      // set.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
