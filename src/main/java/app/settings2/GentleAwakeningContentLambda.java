/*
 * Draws the gentle awakening screen as a Compose content function taking a composer and change
 * flags. Id 0 wraps a second instance, with id 1, in the themed container; that instance reads the
 * fragment's MixerViewModel and builds the screen scaffold around a kind 0 SettingsContentLambda.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;
import com.dorbenor.app.ui.sounds.gentleawakening.GentleAwakeningFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scaffold.ScaffoldComponents;

// id 0 wraps the screen in the themed container, any other id draws the screen's page (SettingsContentLambda kind 0)
public final class GentleAwakeningContentLambda implements Function2<Object, Object, Object> {
   public final int id;
   public final GentleAwakeningFragment fragment;

   public GentleAwakeningContentLambda(GentleAwakeningFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = (Integer) changedObject;
      // The body runs unless the low two bits of changed equal 2 and the composer allows skipping.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (this.id == 0) {
            ThemeUtils.ThemedPreview(q1.g_2.d(-1428503172, new GentleAwakeningContentLambda(this.fragment, 1), composer), composer, 6);
         } else {
            // The fragment's view model is a Lazy, read here through getValue.
            MixerViewModel viewModel = (MixerViewModel) ((Lazy) this.fragment.viewModel).getValue();
            ScaffoldComponents.ScreenScaffold(q1.g_2.d(-1245613702, new SettingsContentLambda(viewModel, viewModel.getState(), 0), composer), composer, 0);
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
