/*
 * Draws the PelleRex screen through two nested Compose lambdas keyed by id. The id 0 instance
 * builds an id 1 instance over the same fragment and passes it to ThemeUtils.ThemedPreview, which
 * places the screen inside its call. The id 1 instance takes the fragment's lazily created view
 * model and passes its uiState and the model itself to PelleRexScreen.Content.
 */
package app.lanrilin;


import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// id 0 wraps the screen in the themed container, any other id draws the screen itself
public final class ContentLambda implements Function2 {
   public final int id;
   public final PelleRexFragment fragment;

   public ContentLambda(PelleRexFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            // A changed value whose low two bits are 2 lets the composer skip this body.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ThemeUtils.ThemedPreview(q1.g_2.d(1989417637, new ContentLambda(this.fragment, 1), composer), composer, 6);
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
               PelleRexScreen.Content(((PelleRexViewModel)((Lazy)viewModel).getValue()).uiState, (PelleRexViewModel)((Lazy)viewModel).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
