/*
 * Holds the three views of the themes screen: the root, the list and the toolbar. The constructor
 * only stores them, and getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the colour themes screen (fragment_themes) that ThemesFragment uses.
 */
public final class ThemesBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * This is the AppCompat Toolbar, not android.widget.Toolbar.
    */
   @NonNull
   public final Toolbar toolbar;

   public ThemesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
