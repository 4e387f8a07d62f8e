package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.firebase.messaging.v_2;
import com.dorbenor.app.widget.AnimatedOptionsSelector;

import views.DataCallback;

public final class OptionsFragmentBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final v_2 backButton;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   public final AnimatedOptionsSelector optionsSelector;

   @NonNull
   public final Toolbar statusBarSpace;

   public OptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull v_2 backButton, @NonNull FragmentContainerView fragmentContainer, @NonNull AnimatedOptionsSelector optionsSelector, @NonNull Toolbar statusBarSpace) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.fragmentContainer = fragmentContainer;
      this.optionsSelector = optionsSelector;
      this.statusBarSpace = statusBarSpace;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
