/*
 * Draws the alarm sounds screen through two nested Compose lambdas keyed by id. The id 0 instance
 * builds an id 1 instance over the same fragment and hands it to ThemeUtils.ThemedPreview, so the
 * screen is drawn inside that call. The id 1 instance reads the fragment's lazily created view
 * model and passes its sound state and the model itself to AppContainer.Screen.
 */
package app.alarm.sounds;

import com.dorbenor.app.ui.sounds.alarm.AlarmSoundsFragment;


import app.container.AppContainer;

import androidx.compose.runtime.Composer;

import app.theme3.ThemeUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// id 0 wraps the screen in the themed container, any other id draws the screen itself
public final class AlarmSoundsContentLambda implements Function2 {
   public final int id;
   public final AlarmSoundsFragment fragment;

   public AlarmSoundsContentLambda(AlarmSoundsFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            // When the low two bits of changed equal 2 and the composer allows it, the body is
            // skipped, and skipToGroupEnd keeps the composition in step.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ThemeUtils.ThemedPreview(q1.g_2.d(779852560, new AlarmSoundsContentLambda(this.fragment, 1), composer), composer, 6);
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
               AppContainer.Screen(((SoundCategoryViewModel)((Lazy)viewModel).getValue()).getSoundState(), (SoundCategoryViewModel)((Lazy)viewModel).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
