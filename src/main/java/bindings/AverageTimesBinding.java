/*
 * Keeps the views of one inflated average-times layout, together with kind, a number the caller
 * sets to say which layout they came from. The constructor stores every value unchecked.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_chart_average_times: the average time asleep and in bed, each beside its goal dot;
 * kind tells which layout it binds.
 */
public final class AverageTimesBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final View averageTimeAsleepView;

   @NonNull
   public final View averageTimeInBed;

   @NonNull
   public final View sleepDurationDot;

   @NonNull
   public final View timeInBedDot;

   /**
    * Stored as given; nothing here checks that it names a real layout.
    */
   public final int kind;

   public AverageTimesBinding(@NonNull LinearLayout rootView, @NonNull View averageTimeAsleepView,
       @NonNull View averageTimeInBed, @NonNull View sleepDurationDot, @NonNull View timeInBedDot, int kind) {
      this.rootView = rootView;
      this.averageTimeAsleepView = averageTimeAsleepView;
      this.averageTimeInBed = averageTimeInBed;
      this.sleepDurationDot = sleepDurationDot;
      this.timeInBedDot = timeInBedDot;
      this.kind = kind;
   }

   /**
    * Widens the root to View; the public rootView field still has the LinearLayout type.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
