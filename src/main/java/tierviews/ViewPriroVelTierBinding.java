/*
 * Binds one goal tier's views. bind looks up the radio button and the good, okay and bad children
 * of a given root by id, in that order, and wraps each of the three children in its own
 * IndicatorLabelBinding. The root itself is kept as goalContainer, and getRoot hands it back. The
 * constructor sets every field once.
 */
package tierviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import app.ui.binding.IndicatorLabelBinding;

/**
 * Binds view_prirovel_tier: one goal tier's radio button and its good, okay and bad bounds.
 */
public final class ViewPriroVelTierBinding implements ViewBinding {
   @NonNull
   public final LinearLayout goalContainer;

   @NonNull
   public final RadioButton radio;

   @NonNull
   public final IndicatorLabelBinding itemGood;

   @NonNull
   public final IndicatorLabelBinding itemOkay;

   @NonNull
   public final IndicatorLabelBinding itemBad;

   public ViewPriroVelTierBinding(@NonNull LinearLayout goalContainer, @NonNull RadioButton radio,
       @NonNull IndicatorLabelBinding itemGood, @NonNull IndicatorLabelBinding itemOkay,
       @NonNull IndicatorLabelBinding itemBad) {
      this.goalContainer = goalContainer;
      this.radio = radio;
      this.itemGood = itemGood;
      this.itemOkay = itemOkay;
      this.itemBad = itemBad;
   }

   @Override
   @NonNull
   public View getRoot() {
      // The root is the same view that bind received, not a child found inside it.
      return goalContainer;
   }

   @NonNull
   public static ViewPriroVelTierBinding bind(@NonNull View rootView) {
      // id always holds the last id looked up, so when a lookup fails, the error names the view
      // that is missing.
      int id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio != null) {
         id = R.id.itemGood;
         View itemGood = ViewBindings.findChildViewById(rootView, id);
         if (itemGood != null) {
            id = R.id.itemOkay;
            View itemOkay = ViewBindings.findChildViewById(rootView, id);
            if (itemOkay != null) {
               id = R.id.itemBad;
               View itemBad = ViewBindings.findChildViewById(rootView, id);
               if (itemBad != null) {
                  // The root must be a LinearLayout. Any other view type fails this cast with a
                  // ClassCastException.
                  return new ViewPriroVelTierBinding((LinearLayout) rootView, radio,
                      IndicatorLabelBinding.bind(itemGood), IndicatorLabelBinding.bind(itemOkay),
                      IndicatorLabelBinding.bind(itemBad));
               }
            }
         }
      }
      // Reached as soon as any lookup returns null. For example, if the radio and itemGood are
      // found but itemOkay is not, the message names R.id.itemOkay and itemBad is never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
