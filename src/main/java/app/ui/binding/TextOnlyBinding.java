/*
 * Binds a FrameLayout holding one TextView: bind finds the view with id text and stores it as
 * labelText, or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorbenor.app.R;

import androidx.viewbinding.ViewBindings;
import views.DataCallback;

public final class TextOnlyBinding implements DataCallback {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final TextView labelText;

   public TextOnlyBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText) {
      this.rootView = rootView;
      this.labelText = labelText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static TextOnlyBinding bind(@NonNull View view) {
      int id = R.id.text;
      TextView labelText = ViewBindings.findChildViewById(view, R.id.text);
      if (labelText != null) {
         // The root must itself be a FrameLayout; any other type fails this cast with a
         // ClassCastException.
         return new TextOnlyBinding((FrameLayout) view, labelText);
      }
      // Only the text id can be missing here, so the message always names it.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
