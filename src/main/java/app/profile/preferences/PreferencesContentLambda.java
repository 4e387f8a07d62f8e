/*
 * Draws the preferences screen through two nested Compose lambdas keyed by id. The id 0 instance
 * creates an id 1 instance over the same fragment and gives it to ThemeUtils.ThemedPreview, so the
 * screen appears inside that call. The id 1 instance reads the fragment's lazily created
 * PreferencesViewModel and hands its items state and the model itself to RoomTransactions.Screen.
 */
package app.profile.preferences;


import androidx.compose.runtime.Composer;

import dbutil.RoomTransactions;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.profile.preferences.PreferencesFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// id 0 wraps the screen in the themed container, any other id draws the screen itself
public final class PreferencesContentLambda implements Function2 {
   public final PreferencesFragment fragment;
   public final int id;

   public PreferencesContentLambda(PreferencesFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            // When the low two bits of changed equal 2, no input reported a change and the
            // composer may skip; skipToGroupEnd then keeps the group structure intact.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ThemeUtils.ThemedPreview(q1.g_2.d(-686188212, new PreferencesContentLambda(this.fragment, 1), composer), composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Object viewModel = this.fragment.viewModel;
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               RoomTransactions.Screen(((PreferencesViewModel)((Lazy)viewModel).getValue()).getItemsState(), (PreferencesViewModel)((Lazy)viewModel).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
