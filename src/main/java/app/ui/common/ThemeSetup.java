package app.ui.common;

import androidx.compose.runtime.Composer;

import app.theme3.AppDimens;

import app.theme3.ThemeUtils;

public final class ThemeSetup {
   // Reads the app dimensions from the composition
   public static void apply(Composer composer) {
      ((AppDimens)composer.consume(ThemeUtils.LocalAppDimens)).getClass();
      // The consumed value is discarded; dimensions come from the shared instance.
      AppDimens dimens = AppDimens.INSTANCE;
   }
}
