/*
 * Holds the views of one personal-goal row under a LinearLayout root. The row has a title line
 * (icon, name, collapse/expand button), a description, a header sub-binding, a goals container and
 * three tier sub-bindings. inflate builds the layout and hands the new view to bind. bind finds
 * the nine children by id and builds the nested bindings from their views, so a missing child at
 * any depth ends in an exception rather than a partly filled binding.
 */
package itemviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import tierviews.ViewPriroVelTierBinding;

/**
 * Binds view_personal_goals_item: a goal's title row, description, bound headings and its three
 * tiers.
 */
public final class ViewPersonalGoalsItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout contentContainer;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView goalName;

   @NonNull
   public final ImageView collapseExpandButton;

   @NonNull
   public final TextView description;

   /**
    * Built by ViewPersonalGoalsHeaderBinding.bind, so the header layout's own children (headerIcon
    * and the three headings) must be present too.
    */
   @NonNull
   public final ViewPersonalGoalsHeaderBinding header;

   @NonNull
   public final LinearLayout goalsContainer;

   /**
    * Each tier is a separate ViewPriroVelTierBinding over its own included view; the three share
    * one type but not one view.
    */
   @NonNull
   public final ViewPriroVelTierBinding tier1;

   @NonNull
   public final ViewPriroVelTierBinding tier2;

   @NonNull
   public final ViewPriroVelTierBinding tier3;

   public ViewPersonalGoalsItemBinding(@NonNull LinearLayout contentContainer, @NonNull ImageView icon,
       @NonNull TextView goalName, @NonNull ImageView collapseExpandButton, @NonNull TextView description,
       @NonNull ViewPersonalGoalsHeaderBinding header, @NonNull LinearLayout goalsContainer,
       @NonNull ViewPriroVelTierBinding tier1, @NonNull ViewPriroVelTierBinding tier2,
       @NonNull ViewPriroVelTierBinding tier3) {
      this.contentContainer = contentContainer;
      this.icon = icon;
      this.goalName = goalName;
      this.collapseExpandButton = collapseExpandButton;
      this.description = description;
      this.header = header;
      this.goalsContainer = goalsContainer;
      this.tier1 = tier1;
      this.tier2 = tier2;
      this.tier3 = tier3;
   }

   @Override
   @NonNull
   public View getRoot() {
      return contentContainer;
   }

   @NonNull
   public static ViewPersonalGoalsItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so that inflate returns the row itself rather than
      // parent, which is the view bind needs; parent, when non-null, still supplies the layout
      // parameters.
      View root = inflater.inflate(R.layout.view_personal_goals_item, parent, false);
      // parent must not be null when attachToParent is true, since addView is then called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewPersonalGoalsItemBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, in the order below, so the exception at the end names
      // the first child not found; no later lookup runs after a miss.
      int id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = R.id.goalName;
         TextView goalName = ViewBindings.findChildViewById(rootView, id);
         if (goalName != null) {
            id = R.id.collapseExpandButton;
            ImageView collapseExpandButton = ViewBindings.findChildViewById(rootView, id);
            if (collapseExpandButton != null) {
               id = R.id.description;
               TextView description = ViewBindings.findChildViewById(rootView, id);
               if (description != null) {
                  id = R.id.header;
                  View header = ViewBindings.findChildViewById(rootView, id);
                  if (header != null) {
                     id = R.id.goalsContainer;
                     LinearLayout goalsContainer = ViewBindings.findChildViewById(rootView, id);
                     if (goalsContainer != null) {
                        id = R.id.tier1;
                        View tier1 = ViewBindings.findChildViewById(rootView, id);
                        if (tier1 != null) {
                           id = R.id.tier2;
                           View tier2 = ViewBindings.findChildViewById(rootView, id);
                           if (tier2 != null) {
                              id = R.id.tier3;
                              View tier3 = ViewBindings.findChildViewById(rootView, id);
                              if (tier3 != null) {
                                 // The cast needs rootView to be a LinearLayout. The nested bind
                                 // calls run here and can still throw for their own missing
                                 // children after this method's lookups have all passed.
                                 return new ViewPersonalGoalsItemBinding((LinearLayout) rootView, icon,
                                     goalName, collapseExpandButton, description,
                                     ViewPersonalGoalsHeaderBinding.bind(header), goalsContainer,
                                     ViewPriroVelTierBinding.bind(tier1), ViewPriroVelTierBinding.bind(tier2),
                                     ViewPriroVelTierBinding.bind(tier3));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
