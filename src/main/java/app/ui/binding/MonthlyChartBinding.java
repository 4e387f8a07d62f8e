/*
 * Binds the monthly chart screen: a ConstraintLayout root with the chart, a column of scales, a
 * divider, a NestedScrollView and a summary row. bind looks the five views up one by one and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException whose
 * message names the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import com.dorbenor.app.ui.log.month.view.MonthlyChartView;

import views.DataCallback;

public final class MonthlyChartBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MonthlyChartView chart;

   @NonNull
   public final LinearLayout scalesColumn;

   @NonNull
   public final View scalesDivider;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final LinearLayout summaryRow;

   public MonthlyChartBinding(@NonNull ConstraintLayout rootView, @NonNull MonthlyChartView chart, @NonNull LinearLayout scalesColumn, @NonNull View scalesDivider, @NonNull NestedScrollView scrollView, @NonNull LinearLayout summaryRow) {
      this.rootView = rootView;
      this.chart = chart;
      this.scalesColumn = scalesColumn;
      this.scalesDivider = scalesDivider;
      this.scrollView = scrollView;
      this.summaryRow = summaryRow;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MonthlyChartBinding bind(@NonNull View rootView) {
      // id is advanced before every lookup, so on failure it still holds the id whose view came
      // back null; for example, with chart and scalesColumn present but no divider, the message
      // names scalesDivider.
      int id = R.id.chart;
      MonthlyChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart != null) {
         id = R.id.scalesColumn;
         LinearLayout scalesColumn = ViewBindings.findChildViewById(rootView, id);
         if (scalesColumn != null) {
            id = R.id.scalesDivider;
            View scalesDivider = ViewBindings.findChildViewById(rootView, id);
            if (scalesDivider != null) {
               // The layout id is scroll, while the field is scrollView.
               id = R.id.scroll;
               NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
               if (scroll != null) {
                  id = R.id.summaryRow;
                  LinearLayout summaryRow = ViewBindings.findChildViewById(rootView, id);
                  if (summaryRow != null) {
                     // The root must be a ConstraintLayout; the argument order matches the
                     // constructor, chart first and summaryRow last.
                     return new MonthlyChartBinding((ConstraintLayout) rootView, chart, scalesColumn, scalesDivider, scroll, summaryRow);
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
