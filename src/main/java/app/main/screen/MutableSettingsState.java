/*
 * Holds two MutableState values for a Compose screen, with initial contents chosen by constructor.
 * The listener callbacks write enabled into primary and visible into secondary. The variant
 * constructor instead seeds both states as booleans, lists, or a string and a persistent list. The
 * static methods hand the whole state to the insights list screens.
 */
package app.main.screen;

import app.billing3.ToggleListener;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

public final class MutableSettingsState implements ToggleListener {
   public final MutableState primary;
   public final MutableState secondary;

   public MutableSettingsState(int initial) {
      // The int is boxed and stored as given, while secondary always starts false in this
      // constructor.
      this.primary = i1.b_2.t(initial);
      this.secondary = i1.b_2.t(Boolean.valueOf(false));
   }

   @Override
   public void onEnabledChanged(boolean enabled) {
      // Writing the MutableState lets Compose readers of primary see the new flag on their next
      // recomposition.
      this.primary.setValue(enabled);
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      this.secondary.setValue(visible);
   }

   // The variant selects the initial values of both states
   public MutableSettingsState(int variant, boolean flag) {
      // Variant 2 gives both states false and variant 3 gives both empty lists. Any other value,
      // such as 0, gives an empty string and an empty persistent list.
      switch (variant) {
         case 2: {
            Boolean initial = Boolean.FALSE;
            this.primary = i1.b_2.t(initial);
            this.secondary = i1.b_2.t(initial);
            return;
         }
         case 3:
            this.primary = i1.b_2.t(CollectionsKt.emptyList());
            this.secondary = i1.b_2.t(CollectionsKt.emptyList());
            return;
         default:
            this.primary = i1.b_2.t("");
            this.secondary = i1.b_2.t(kotlinx.collections.immutable.ExtensionsKt.persistentListOf());
            return;
      }
   }

   /**
    * Draws the insights list from this state (variant 3: the cards and the category options); the screen is
    * app.insights2.InsightsListScreen.
    */
   public static void renderSelection(MutableSettingsState state, app.insights2.InsightsViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
      app.insights2.InsightsListScreenKt.InsightsListScreen(state, viewModel, composer, changed);
   }

   /** Draws the insights list's top bar from this state (app.insights2.InsightsListHeader). */
   public static void renderSelectionAlt(MutableSettingsState state, app.insights2.InsightsViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
      app.insights2.InsightsListScreenKt.InsightsListHeader(state, viewModel, composer, changed);
   }
}
