/*
 * Performs one action on a SecondaryTypeOptionsFragment, chosen by kind, when invoked with no
 * arguments. Kinds 0 to 6 each pass one fixed ChartDataType to selectChartDataType and return
 * Unit. Any other kind looks up the trend stat views under the fragment's root view and returns a
 * SleepNoteTrendBinding over them. It throws NullPointerException if any view it looks for is
 * absent.
 */
package app.log;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.SleepNoteTrendBinding;
import app.ui.util2.ViewUtils;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.charts.model.ChartDataType;
import com.dorbenor.app.ui.customview.SleepNoteTrendStatTypeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrendStatBinder implements Function0 {
   public final int kind;
   public final SecondaryTypeOptionsFragment fragment;

   /**
    * kind fixes the behaviour of every later invoke, and every kind uses fragment.
    */
   public TrendStatBinder(SecondaryTypeOptionsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         // The case number alone fixes which ChartDataType is selected, so renumbering a case
         // changes which stat a given instance selects.
         case 0:
            this.fragment.selectChartDataType(ChartDataType.SLEEP_DURATION);
            result = Unit.INSTANCE;
            return result;
         case 1:
            this.fragment.selectChartDataType(ChartDataType.TIME_IN_BED);
            result = Unit.INSTANCE;
            return result;
         case 2:
            this.fragment.selectChartDataType(ChartDataType.ONSET);
            result = Unit.INSTANCE;
            return result;
         case 3:
            this.fragment.selectChartDataType(ChartDataType.AWAKE_DURATION);
            result = Unit.INSTANCE;
            return result;
         case 4:
            this.fragment.selectChartDataType(ChartDataType.SLEEP_RATING);
            result = Unit.INSTANCE;
            return result;
         case 5:
            this.fragment.selectChartDataType(ChartDataType.ASLEEP_TIME);
            result = Unit.INSTANCE;
            return result;
         case 6:
            this.fragment.selectChartDataType(ChartDataType.WAKE_UP_TIME);
            result = Unit.INSTANCE;
            return result;
         default: {
            // Binds the stat layout; the first missing view is reported by its resource name
            View rootView = this.fragment.getRootView();
            // id is set to each view's ID before that view is looked up. When a lookup returns
            // null, control falls out of the nested ifs with id still naming the view that failed.
            int id = R.id.awakeDuration;
            SleepNoteTrendStatTypeView awakeDuration = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.awakeDuration);
            if (awakeDuration != null) {
               id = R.id.description;
               // description, endGuideLine, radioGroup, startGuideLine and title are only checked
               // for presence, and the binding does not keep them.
               if ((TextView)ViewUtils.findViewByIdRecursive(rootView, R.id.description) != null) {
                  id = R.id.endGuideLine;
                  if ((Guideline)ViewUtils.findViewByIdRecursive(rootView, R.id.endGuideLine) != null) {
                     id = R.id.fellAsleep;
                     SleepNoteTrendStatTypeView fellAsleep = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.fellAsleep);
                     if (fellAsleep != null) {
                        id = R.id.onset;
                        SleepNoteTrendStatTypeView onset = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.onset);
                        if (onset != null) {
                           id = R.id.radioGroup;
                           // The view found under radioGroup is cast to NestedScrollView, so a
                           // view of another type there throws ClassCastException instead of being
                           // reported as missing.
                           if ((NestedScrollView)ViewUtils.findViewByIdRecursive(rootView, R.id.radioGroup) != null) {
                              id = R.id.restRating;
                              SleepNoteTrendStatTypeView restRating = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.restRating);
                              if (restRating != null) {
                                 id = R.id.sleepDuration;
                                 SleepNoteTrendStatTypeView sleepDuration = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.sleepDuration);
                                 if (sleepDuration != null) {
                                    id = R.id.startGuideLine;
                                    if ((Guideline)ViewUtils.findViewByIdRecursive(rootView, R.id.startGuideLine) != null) {
                                       id = R.id.timeInBed;
                                       SleepNoteTrendStatTypeView timeInBed = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.timeInBed);
                                       if (timeInBed != null) {
                                          id = R.id.title;
                                          if ((TextView)ViewUtils.findViewByIdRecursive(rootView, R.id.title) != null) {
                                             id = R.id.wokeUp;
                                             SleepNoteTrendStatTypeView wokeUp = (SleepNoteTrendStatTypeView)ViewUtils.findViewByIdRecursive(rootView, R.id.wokeUp);
                                             if (wokeUp != null) {
                                                // Reached only when all twelve lookups return
                                                // non-null. Only the seven stat views go into the
                                                // binding, and rootView itself is cast to
                                                // ConstraintLayout, so a root of another type throws
                                                // ClassCastException.
                                                result = new SleepNoteTrendBinding((ConstraintLayout)rootView, awakeDuration, fellAsleep, onset, restRating, sleepDuration, timeInBed, wokeUp);
                                                return result;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // For example, if the onset lookup returns null, id still holds R.id.onset, and
            // getResourceName turns it into the full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            // The default branch never returns null: it either returns a complete binding or
            // throws to the caller of invoke.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
      }
   }
}
