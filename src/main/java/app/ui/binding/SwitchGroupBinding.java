/*
 * Holds a ConstraintLayout made of a SwitchCompat, a Group and several TextViews, all set once by
 * the constructor; getRoot returns the ConstraintLayout. The class has no bind method, so the
 * caller locates every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import views.DataCallback;

public final class SwitchGroupBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final Group bottomGroup;

   @NonNull
   public final TextView bottomStart;

   @NonNull
   public final TextView bottomTitle;

   @NonNull
   public final SwitchCompat checkbox;

   @NonNull
   public final TextView endText;

   @NonNull
   public final TextView extraField;

   @NonNull
   public final TextView inputReps;

   @NonNull
   public final TextView startText;

   @NonNull
   public final TextView startTitle;

   /**
    * Seven parameters are TextViews, so the compiler accepts them in any order; each must go to
    * the field of the same name, as assigned below. The Group field lets the views it references
    * be shown or hidden together.
    */
   public SwitchGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottomGroup,
       @NonNull TextView bottomStart, @NonNull TextView bottomTitle, @NonNull SwitchCompat checkbox,
       @NonNull TextView endText, @NonNull TextView extraField, @NonNull TextView inputReps,
       @NonNull TextView startText, @NonNull TextView startTitle) {
      this.rootView = rootView;
      this.bottomGroup = bottomGroup;
      this.bottomStart = bottomStart;
      this.bottomTitle = bottomTitle;
      this.checkbox = checkbox;
      this.endText = endText;
      this.extraField = extraField;
      this.inputReps = inputReps;
      this.startText = startText;
      this.startTitle = startTitle;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
