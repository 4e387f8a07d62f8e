/*
 * Binds a FrameLayout-rooted layout. bind looks up seven child ids in a fixed order and stops at
 * the first one that is absent. It either builds the binding from six of the found views or throws
 * a NullPointerException naming the missing id. The constructor only stores the views, and getRoot
 * hands back the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.dorbenor.app.R;

import androidx.viewbinding.ViewBindings;
import views.DataCallback;

public final class BarrierLayoutBinding implements DataCallback {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final TextView bottomSubtitle;

   @NonNull
   public final View clickOverlay;

   @NonNull
   public final ImageView endIcon;

   @NonNull
   public final ImageView startIcon;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView topTitle;

   public BarrierLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomSubtitle,
       @NonNull View clickOverlay, @NonNull ImageView endIcon, @NonNull ImageView startIcon,
       @NonNull TextView subtitle, @NonNull TextView topTitle) {
      this.rootView = rootView;
      this.bottomSubtitle = bottomSubtitle;
      this.clickOverlay = clickOverlay;
      this.endIcon = endIcon;
      this.startIcon = startIcon;
      this.subtitle = subtitle;
      this.topTitle = topTitle;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static BarrierLayoutBinding bind(@NonNull View view) {
      // id always holds the lookup in progress, so when a check fails the exception names exactly
      // that view; for example, a missing clickArea leaves id at R.id.clickArea.
      int id = R.id.barrier;
      // The barrier must be present for binding to succeed, but it is only tested, not stored.
      Barrier barrier = ViewBindings.findChildViewById(view, R.id.barrier);
      if (barrier != null) {
         id = R.id.bottom;
         TextView bottomSubtitle = ViewBindings.findChildViewById(view, R.id.bottom);
         if (bottomSubtitle != null) {
            id = R.id.clickArea;
            View clickOverlay = ViewBindings.findChildViewById(view, R.id.clickArea);
            if (clickOverlay != null) {
               id = R.id.gapIndicatorEnd;
               ImageView endIcon = ViewBindings.findChildViewById(view, R.id.gapIndicatorEnd);
               if (endIcon != null) {
                  id = R.id.gapIndicatorStart;
                  ImageView startIcon = ViewBindings.findChildViewById(view, R.id.gapIndicatorStart);
                  if (startIcon != null) {
                     id = R.id.left;
                     // The view with id left becomes subtitle and the one with id top becomes
                     // topTitle, so field names differ from layout ids.
                     TextView subtitle = ViewBindings.findChildViewById(view, R.id.left);
                     if (subtitle != null) {
                        id = R.id.top;
                        TextView topTitle = ViewBindings.findChildViewById(view, R.id.top);
                        if (topTitle != null) {
                           // The cast assumes the root passed in is a FrameLayout; any other type
                           // fails here with a ClassCastException.
                           return new BarrierLayoutBinding((FrameLayout) view, bottomSubtitle,
                               clickOverlay, endIcon, startIcon, subtitle, topTitle);
                        }
                     }
                  }
               }
            }
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
