/*
 * Holds seven SleepNoteTrendStatTypeView items under a ConstraintLayout root in final fields, set
 * once by the constructor. The class has no lookup method, so the caller supplies all eight views,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbenor.app.ui.customview.SleepNoteTrendStatTypeView;

import views.DataCallback;

public final class SleepNoteTrendBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final SleepNoteTrendStatTypeView average;

   @NonNull
   public final SleepNoteTrendStatTypeView day;

   @NonNull
   public final SleepNoteTrendStatTypeView month;

   @NonNull
   public final SleepNoteTrendStatTypeView total;

   @NonNull
   public final SleepNoteTrendStatTypeView trend;

   @NonNull
   public final SleepNoteTrendStatTypeView week;

   @NonNull
   public final SleepNoteTrendStatTypeView year;

   /**
    * Arguments come in alphabetical order of field name, average through year, and each is stored
    * in the field of the same name; because all seven share one type, swapping two of them would
    * not be caught by the compiler.
    */
   public SleepNoteTrendBinding(@NonNull ConstraintLayout rootView,
       @NonNull SleepNoteTrendStatTypeView average, @NonNull SleepNoteTrendStatTypeView day,
       @NonNull SleepNoteTrendStatTypeView month, @NonNull SleepNoteTrendStatTypeView total,
       @NonNull SleepNoteTrendStatTypeView trend, @NonNull SleepNoteTrendStatTypeView week,
       @NonNull SleepNoteTrendStatTypeView year) {
      this.rootView = rootView;
      this.average = average;
      this.day = day;
      this.month = month;
      this.total = total;
      this.trend = trend;
      this.week = week;
      this.year = year;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
