/*
 * Builds the referral screen from two nested composable lambdas that share one fragment. Kind 0
 * wraps a new kind 1 instance with q1.g_2.d and passes it to ThemeUtils.ThemedPreview. Kind 1
 * reads the fragment's lazy ReferralViewModel and draws referralScreen with that view model's ui
 * state and with the view model itself.
 */
package app.compose;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
   public final int kind;
   public final ReferralFragment fragment;

   public ScreenContent(ReferralFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg1;
            int changed = (Integer)arg2;
            // shouldExecute gets whether the low two bits of changed differ from 2, along with bit
            // 0. When it returns false the group is skipped and nothing is drawn.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ThemeUtils.ThemedPreview(q1.g_2.d(-509829712, new ScreenContent(this.fragment, 1), composer), composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Object viewModel = this.fragment.viewModel;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg1;
            int changed = (Integer)arg2;
            // The same changed test as in kind 0 decides whether referralScreen runs or the group
            // is skipped.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // viewModel is a kotlin.Lazy, so getValue initializes it on first access, and both
               // calls here read the value that Lazy holds.
               ReferralScreenKt.referralScreen(((ReferralViewModel)((kotlin.Lazy)viewModel).getValue()).getUiState(), (ReferralViewModel)((kotlin.Lazy)viewModel).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
