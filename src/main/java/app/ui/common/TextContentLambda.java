/*
 * Draws a text in one of two styles, chosen by id: id 0 uses the header style, any other id the
 * body style. Both paths pass the same text, modifier and alignment to ChartUtils.Text and differ
 * in style and in several numeric arguments after the alignment.
 */
package app.ui.common;

import androidx.compose.ui.text.TextStyle;

import charts.ChartUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier;

import app.textlayout.TextAlignValue;

import app.theme3.TextStyles;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
   public final int id;
   public final CharSequence text;

   public TextContentLambda(CharSequence text, int id) {
      this.id = id;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      TextStyle style;
      Modifier modifier;
      TextAlignValue align;
      switch (this.id) {
         case 0:
            // Skipped when the low two bits of changed are 2 and the composer allows it.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ((TextStyles)composer.consume(ThemeUtils.LocalAppTypography)).getClass();
               style = TextStyles.headerStyle;
               modifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0F);
               align = new TextAlignValue(3);
               ChartUtils.Text(this.text, modifier, 0L, 0L, 0L, align, 0L, 2, false, 3, 0, null, null, style, composer, 48, 3120, 120316);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ((TextStyles)composer.consume(ThemeUtils.LocalAppTypography)).getClass();
               // Same static pattern as case 0, with bodyStyle in place of headerStyle.
               style = TextStyles.bodyStyle;
               modifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0F);
               align = new TextAlignValue(3);
               ChartUtils.Text(this.text, modifier, 0L, 0L, 0L, align, 0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 130556);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
