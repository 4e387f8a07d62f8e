/*
 * Binds a screen with a toolbar, an animated period selector, a fragment container and a nested
 * demo-data overlay. bind first resolves the overlay and four views inside it and builds a v_2
 * from them. It then resolves the three remaining views under the root. Only when every required
 * view is found does it create the binding; otherwise it throws a NullPointerException naming a
 * resource id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

import com.google.firebase.messaging.v_2;
import com.dorbenor.app.R;
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView;
import com.dorbenor.app.widget.AnimatedOptionsSelector;

import views.DataCallback;

public final class OptionsFragmentBinding implements DataCallback {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final v_2 content;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   public final AnimatedOptionsSelector optionsSelector;

   @NonNull
   public final Toolbar toolbar;

   /**
    * The backButton argument is stored as content and statusBarSpace as toolbar, so constructor
    * parameter names differ from the fields.
    */
   public OptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull v_2 backButton, @NonNull FragmentContainerView fragmentContainer, @NonNull AnimatedOptionsSelector optionsSelector, @NonNull Toolbar statusBarSpace) {
      this.rootView = rootView;
      this.content = backButton;
      this.fragmentContainer = fragmentContainer;
      this.optionsSelector = optionsSelector;
      this.toolbar = statusBarSpace;
   }

   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The log screen's views under rootView; the demo-data overlay's views are looked up under the
    * overlay and kept in a kind-23 holder. A missing view throws, naming its resource.
    */
   @NonNull
   public static OptionsFragmentBinding bind(@NonNull View rootView) {
      int id = R.id.demo_data_overlay;
      View demoDataOverlay = ViewBindings.findChildViewById(rootView, id);
      if (demoDataOverlay != null) {
         id = R.id.backgroundDimmer;
         // These four lookups search inside demoDataOverlay rather than rootView, because the
         // views sit in the overlay's subtree.
         View backgroundDimmer = ViewBindings.findChildViewById(demoDataOverlay, id);
         id = R.id.demoDataWarning;
         TextView demoDataWarning = ViewBindings.findChildViewById(demoDataOverlay, id);
         id = R.id.lockedFeatureOverlay;
         LockedFeatureOverlayView lockedFeatureOverlay = ViewBindings.findChildViewById(demoDataOverlay, id);
         id = R.id.premiumButtonGuideline;
         Guideline guideline = ViewBindings.findChildViewById(demoDataOverlay, id);
         // All four overlay views must be present, but the guideline is only checked and not
         // passed on.
         if (backgroundDimmer != null && demoDataWarning != null && lockedFeatureOverlay != null && guideline != null) {
            v_2 overlayBinding = new v_2(23, demoDataOverlay, backgroundDimmer, demoDataWarning, lockedFeatureOverlay);
            id = R.id.fragmentContainer;
            // From here the lookups search under rootView again.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            id = R.id.logPeriodSelector;
            // The view with id logPeriodSelector becomes the optionsSelector field.
            AnimatedOptionsSelector logPeriodSelector = ViewBindings.findChildViewById(rootView, id);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null && logPeriodSelector != null && toolbar != null) {
               // The root must be a ConstraintLayout for this cast.
               return new OptionsFragmentBinding((ConstraintLayout) rootView, overlayBinding, fragmentContainer, logPeriodSelector, toolbar);
            }
         }
      }
      // Reached when the overlay or any checked view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
