/*
 * Keeps the root and both option labels of an inflated toggle layout, exactly as the caller hands
 * them in; nothing here finds or checks the views, so the caller must look them up first.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_toggle: the two options of a Toggle side by side.
 */
public final class SleepNotesCoroutine implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView optionOne;

   @NonNull
   public final TextView optionTwo;

   public SleepNotesCoroutine(@NonNull LinearLayout rootView, @NonNull TextView optionOne,
       @NonNull TextView optionTwo) {
      this.rootView = rootView;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
