/*
 * Runs one of two MainActivity actions, chosen by kind. Kind 0 binds the container layout, gives
 * its two ComposeViews their content and returns the binding. Any other kind starts a coroutine on
 * the start-sleep-session view model and returns Unit.
 */
package app.main.screen;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.dorbenor.app.MainActivity;
import com.dorbenor.app.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home2.StartSleepStateLambda;
import app.home2.StartSleepSessionViewModel2;

import app.ui.binding.ComposeContainerBinding;

public final class MainActivityLambda implements Function0 {
   public final MainActivity activity;
   public final int kind;

   public MainActivityLambda(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch (kind) {
         case 0: {
            // The container must be a ConstraintLayout holding both child views, or this branch
            // throws.
            View container = activity.findViewById(R.id.container);
            // Id reported when a required child view is missing
            int missingId = R.id.bottomNavigationView;
            // A null result here counts as a missing child and falls through to the exception
            // below.
            ComposeView bottomNavigation = (ComposeView)yc.b_2.m(container, R.id.bottomNavigationView);
            if (bottomNavigation != null) {
               // The id is switched before the second lookup, so when only the overlay is missing
               // the message names R.id.composeOverlay rather than the bottom bar.
               missingId = R.id.composeOverlay;
               ComposeView overlay = (ComposeView)yc.b_2.m(container, R.id.composeOverlay);
               if (overlay != null) {
                  // The cast throws ClassCastException if the container is any other kind of view.
                  ConstraintLayout root = (ConstraintLayout)container;
                  ComposeContainerBinding binding = new ComposeContainerBinding(root, bottomNavigation, overlay);
                  // The bottom bar gets MainScreenContent kind 0 and the overlay kind 1; swapping
                  // them swaps what each view shows.
                  bottomNavigation.setContent((kotlin.jvm.functions.Function2) new q1.b_2(-1879273591, new MainScreenContent(activity, 0), true));
                  overlay.setContent((kotlin.jvm.functions.Function2) new q1.b_2(-2054482688, new MainScreenContent(activity, 1), true));
                  return binding;
               }
            }

            // The message carries the full resource name of whichever id was pending when a lookup
            // returned null.
            String resourceName = container.getResources().getResourceName(missingId);
            StringBuilder message = new StringBuilder("Missing required view with ID: ");
            message.append(resourceName);
            throw new NullPointerException(message.toString());
         }
         default: {
            // Reading the lazy value creates the view model on first access and returns that same
            // one after.
            StartSleepSessionViewModel2 viewModel = (StartSleepSessionViewModel2)activity.getStartSleepSessionViewModelLazy().getValue();
            // Launching in the view model's scope ties the coroutine to that view model, so it is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSleepStateLambda(viewModel, null, 2));
            return Unit.INSTANCE;
         }
      }
   }
}
