/*
 * Wraps a ConstraintLayout root in a binding object and returns it from getRoot; callers build it
 * with the root and two ComposeView arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.DataCallback;

public final class ComposeContainerBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout root;

   public ComposeContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView average, @NonNull ComposeView chart) {
      this.root = rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.root;
   }
}
