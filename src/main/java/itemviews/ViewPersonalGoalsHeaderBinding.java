/*
 * Holds the views of a personal-goals header row under a LinearLayout root: an icon and three
 * labelled headings, found by id. bind looks the four children up in a fixed order and, once all
 * are found, wraps each heading view in its own IndicatorLabelBinding. getRoot hands back the root
 * that bind was given.
 */
package itemviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import app.ui.binding.IndicatorLabelBinding;

/**
 * Binds view_personal_goals_header: the goal's icon above the good, okay and bad headings.
 */
public final class ViewPersonalGoalsHeaderBinding implements ViewBinding {
   @NonNull
   public final LinearLayout container;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final IndicatorLabelBinding itemGood;

   @NonNull
   public final IndicatorLabelBinding itemOkay;

   @NonNull
   public final IndicatorLabelBinding itemBad;

   public ViewPersonalGoalsHeaderBinding(@NonNull LinearLayout container, @NonNull ImageView icon,
       @NonNull IndicatorLabelBinding itemGood, @NonNull IndicatorLabelBinding itemOkay,
       @NonNull IndicatorLabelBinding itemBad) {
      this.container = container;
      this.icon = icon;
      this.itemGood = itemGood;
      this.itemOkay = itemOkay;
      this.itemBad = itemBad;
   }

   @Override
   @NonNull
   public View getRoot() {
      return container;
   }

   @NonNull
   public static ViewPersonalGoalsHeaderBinding bind(@NonNull View rootView) {
      // The icon field comes from the view with id headerIcon, not icon. id is set before each
      // lookup, so when a child is missing the exception names the first absent one, and no later
      // child is searched for.
      int id = R.id.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = R.id.itemGood;
         View itemGood = ViewBindings.findChildViewById(rootView, id);
         if (itemGood != null) {
            id = R.id.itemOkay;
            View itemOkay = ViewBindings.findChildViewById(rootView, id);
            if (itemOkay != null) {
               id = R.id.itemBad;
               View itemBad = ViewBindings.findChildViewById(rootView, id);
               if (itemBad != null) {
                  // rootView must itself be a LinearLayout, or this cast throws
                  // ClassCastException; each heading's inner views are then looked up by
                  // IndicatorLabelBinding.bind.
                  return new ViewPersonalGoalsHeaderBinding((LinearLayout) rootView, icon,
                      IndicatorLabelBinding.bind(itemGood), IndicatorLabelBinding.bind(itemOkay),
                      IndicatorLabelBinding.bind(itemBad));
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
