/*
 * Finds the highlight view and the pager inside an inflated view_log_header and keeps them with
 * the root. inflate builds the layout and passes it to bind, which does the lookup. bind throws if
 * either view is missing, so a returned binding holds both.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorbenor.app.R;

/**
 * Binds view_log_header: the log header's pager over the highlight that marks the selected page.
 */
public final class EmptyState implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final View selectionHighlight;

   @NonNull
   public final ViewPager2 headerPager;

   public EmptyState(@NonNull FrameLayout rootView, @NonNull View selectionHighlight,
       @NonNull ViewPager2 headerPager) {
      this.rootView = rootView;
      this.selectionHighlight = selectionHighlight;
      this.headerPager = headerPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static EmptyState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflated with false so that parent only supplies layout params; the view is added by hand
      // below. When attachToParent is true, a null parent throws NullPointerException.
      View root = inflater.inflate(R.layout.view_log_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EmptyState bind(@NonNull View rootView) {
      // id follows the view being looked for, so the exception below names the first one that is
      // missing.
      int id = R.id.selectionHighlight;
      View selectionHighlight = ViewBindings.findChildViewById(rootView, id);
      if (selectionHighlight != null) {
         id = R.id.headerPager;
         ViewPager2 headerPager = ViewBindings.findChildViewById(rootView, id);
         if (headerPager != null) {
            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new EmptyState((FrameLayout) rootView, selectionHighlight, headerPager);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
