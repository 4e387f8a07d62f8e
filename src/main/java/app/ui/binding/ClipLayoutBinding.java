/*
 * Binds the bottom-sheet layout, whose root is a ClipToChildLayout with two FrameLayout children.
 * inflate creates the layout and delegates to bind. bind finds background, then container, and
 * throws a NullPointerException naming the id if either is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

import com.dorbenor.app.ui.customview.ClipToChildLayout;

import views.DataCallback;

public final class ClipLayoutBinding implements DataCallback {
   @NonNull
   public final ClipToChildLayout rootView;

   @NonNull
   public final FrameLayout secondChild;

   @NonNull
   public final FrameLayout secondPanel;

   public ClipLayoutBinding(@NonNull ClipToChildLayout rootView, @NonNull FrameLayout secondChild, @NonNull FrameLayout thirdChild) {
      this.rootView = rootView;
      this.secondChild = secondChild;
      this.secondPanel = thirdChild;
   }

   @NonNull
   @Override
   public ClipToChildLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ClipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflating with attachToRoot false still lets parent supply the layout parameters;
      // attaching is done by hand below, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ClipLayoutBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the error message names the view that was not found.
      int id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background != null) {
         id = R.id.container;
         FrameLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container != null) {
            // background is passed as secondChild, and container goes in as the third argument,
            // which is stored in secondPanel.
            return new ClipLayoutBinding((ClipToChildLayout) rootView, background, container);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
