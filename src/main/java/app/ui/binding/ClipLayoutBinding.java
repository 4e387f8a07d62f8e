package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dorbenor.app.ui.customview.ClipToChildLayout;

import views.DataCallback;

/**
 * Holds a ClipToChildLayout root and two FrameLayout children; references are fixed at
 * construction and getRoot returns the root itself.
 */
public final class ClipLayoutBinding implements DataCallback {
   @NonNull
   public final ClipToChildLayout rootView;

   @NonNull
   public final FrameLayout secondChild;

   @NonNull
   public final FrameLayout thirdChild;

   public ClipLayoutBinding(@NonNull ClipToChildLayout rootView, @NonNull FrameLayout secondChild, @NonNull FrameLayout thirdChild) {
      this.rootView = rootView;
      this.secondChild = secondChild;
      this.thirdChild = thirdChild;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
