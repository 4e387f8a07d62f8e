/*
 * Binds a ConstraintLayout holding an indicator view and a label. bind and bindAlternate perform
 * the same lookup, indicator first and then label, and differ only in the variant they record, 0
 * or 1. A missing view throws a NullPointerException naming its id, and getRoot returns the
 * ConstraintLayout for either variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbenor.app.R;

import androidx.viewbinding.ViewBindings;
import views.DataCallback;

public final class IndicatorLabelBinding implements DataCallback {
   // Which of the two layouts this binding was created from (0 or 1).
   public final int variant;

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View indicatorView;

   @NonNull
   public final TextView labelText;

   public IndicatorLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View indicatorView,
       @NonNull TextView labelText, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.indicatorView = indicatorView;
      this.labelText = labelText;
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

   @NonNull
   public static IndicatorLabelBinding bind(@NonNull View view) {
      // id is set to each id before its lookup, so a missing indicator reports indicator and a
      // missing label reports label.
      int id = R.id.indicator;
      View indicatorView = ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicatorView != null) {
         id = R.id.label;
         TextView labelText = ViewBindings.findChildViewById(view, R.id.label);
         if (labelText != null) {
            // Variant 0 is recorded here; the root must be a ConstraintLayout or the cast throws a
            // ClassCastException.
            return new IndicatorLabelBinding((ConstraintLayout) view, indicatorView, labelText, 0);
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IndicatorLabelBinding bindAlternate(@NonNull View view) {
      int id = R.id.indicator;
      View indicatorView = ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicatorView != null) {
         id = R.id.label;
         TextView labelText = ViewBindings.findChildViewById(view, R.id.label);
         if (labelText != null) {
            // Same checks as bind, but the binding records variant 1.
            return new IndicatorLabelBinding((ConstraintLayout) view, indicatorView, labelText, 1);
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
