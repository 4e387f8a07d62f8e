/*
 * Holds the four views of an average-and-bar-chart layout in final fields, set once by the
 * constructor, and returns the LinearLayout root from getRoot. The caller finds the views and
 * supplies the variant itself, since the class has no bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorbenor.app.ui.charts.bar.BarChartView;
import com.dorbenor.app.ui.log.common.view.AverageTimesView;

import views.DataCallback;

public final class AverageBarBinding implements DataCallback {
   // Which of the two layouts this binding was created from (0 or 1).
   public final int variant;

   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AverageTimesView averageView;

   @NonNull
   public final BarChartView chartView;

   @NonNull
   public final FrameLayout container;

   public AverageBarBinding(@NonNull LinearLayout rootView,
       @NonNull AverageTimesView averageView, @NonNull BarChartView chartView,
       @NonNull FrameLayout chartHostContainer, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.averageView = averageView;
      this.chartView = chartView;
      // The chartHostContainer argument is kept under the field name container.
      this.container = chartHostContainer;
   }

   @Override
   @NonNull
   public View getRoot() {
      switch (variant) {
         case 0:
            return rootView;
         default:
            return rootView;
      }
   }
}
