package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dorbenor.app.ui.log.year.year.YearlyChartView;

import views.DataCallback;

/**
 * Year chart binding with a progress bar, scroll view and two LinearLayouts for years. It performs
 * no lookup or null check; the caller supplies every view.
 */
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
}
