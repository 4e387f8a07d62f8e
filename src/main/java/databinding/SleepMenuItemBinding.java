/*
 * Finds the item's image, subtitle and title among a view's children and keeps them with that view
 * as root; bind either returns a full binding or throws, naming the first view it could not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

/**
 * Binds view_sleep_menu_item, merged into a SleepSettingsItemView: the item's image, title and
 * subtitle.
 */
public final class SleepMenuItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView imageButton;

   @NonNull
   public final TextView subTitle;

   @NonNull
   public final TextView title;

   public SleepMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageButton,
       @NonNull TextView subTitle, @NonNull TextView title) {
      this.rootView = rootView;
      this.imageButton = imageButton;
      this.subTitle = subTitle;
      this.title = title;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static SleepMenuItemBinding bind(@NonNull View rootView) {
      // Each lookup reuses id, so when one fails the exception reports the view that was being
      // sought at that point.
      int id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton != null) {
         id = R.id.subTitle;
         TextView subTitle = ViewBindings.findChildViewById(rootView, id);
         if (subTitle != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
               // The root is cast to LinearLayout, so a root of another type fails here with
               // ClassCastException rather than with the message below.
               return new SleepMenuItemBinding((LinearLayout) rootView, imageButton, subTitle, title);
            }
         }
      }
      // Reached on the first null lookup; getResourceName turns the id into its resource name for
      // the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
