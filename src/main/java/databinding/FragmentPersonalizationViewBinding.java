/*
 * Holds the views of the personalisation sheet's layout exactly as they are handed to its
 * constructor, and getRoot returns the root linear layout, so whoever builds it must already have
 * found every view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbenor.app.ui.log.personalisation.PersonalGoalItemView;

/**
 * Binds fragment_personalization_view, the personalisation sheet (DispatchingLambda kind 19): its
 * personal goal items and the container of the goals.
 */
public final class FragmentPersonalizationViewBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * There are five PersonalGoalItemView fields, one per personal goal: asleep time, awake
    * duration, onset, sleep duration and wake-up time.
    */
   @NonNull
   public final PersonalGoalItemView asleepTime;

   @NonNull
   public final PersonalGoalItemView awakeDuration;

   @NonNull
   public final LinearLayout goalsContainer;

   @NonNull
   public final PersonalGoalItemView onset;

   @NonNull
   public final PersonalGoalItemView sleepDuration;

   @NonNull
   public final PersonalGoalItemView wakeupTime;

   /**
    * Stores each view as given; the NonNull annotations state the contract but add no run-time
    * check.
    */
   public FragmentPersonalizationViewBinding(@NonNull LinearLayout rootView, @NonNull PersonalGoalItemView asleepTime,
       @NonNull PersonalGoalItemView awakeDuration, @NonNull LinearLayout goalsContainer,
       @NonNull PersonalGoalItemView onset, @NonNull PersonalGoalItemView sleepDuration,
       @NonNull PersonalGoalItemView wakeupTime) {
      this.rootView = rootView;
      this.asleepTime = asleepTime;
      this.awakeDuration = awakeDuration;
      this.goalsContainer = goalsContainer;
      this.onset = onset;
      this.sleepDuration = sleepDuration;
      this.wakeupTime = wakeupTime;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
