/*
 * Builds a dialog in two nested Compose steps that share the same modifier, shape, fill, title,
 * body and content. The id 0 instance reads contentColor from the app colors in the composition
 * and provides it as the local content color around a new id 1 instance. The id 1 instance wraps a
 * DialogBodyLambda with id 0, built from fill, title, body and content, and passes it with
 * modifier and shape to e9_2.a, so the body sees the provided color.
 */
package app.ui.common;

import androidx.compose.material3.e9_2;

import androidx.compose.material3.ContentColorKt;


import q1.b_2;

import app.graphics.ComposeColor;

import app.graphics.FillSpec;

import app.graphics.ShapeSpec;

import androidx.compose.runtime.Composer;

import app.holder.ComposerUpdater;

import app.holder.ProvidableLocal;

import androidx.compose.ui.Modifier;

import app.theme3.ThemeColorsAdapter;

import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// id 0 provides the content color, any other id draws the dialog surface
public final class DialogContentLambda implements Function2 {
   public final int id;
   public final Modifier modifier;
   public final ShapeSpec shape;
   public final FillSpec fill;
   public final Function2 title;
   public final Function2 body;
   public final b_2 content;

   public DialogContentLambda(Modifier modifier, ShapeSpec shape, FillSpec fill, Function2 title, Function2 body, b_2 content, int id) {
      this.id = id;
      this.modifier = modifier;
      this.shape = shape;
      this.fill = fill;
      this.title = title;
      this.body = body;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      switch (this.id) {
         case 0:
            // A changed value with low bits 2 means no input changed, so the composer may skip,
            // and skipToGroupEnd preserves the group.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ProvidableLocal contentColorLocal = ContentColorKt.getLocalContentColor();
               // The color is read from ThemeUtils.LocalAppColors each time this branch runs
               // rather than being stored in the lambda.
               long color = ((ThemeColorsAdapter)composer.consume(ThemeUtils.LocalAppColors)).contentColor;
               ComposerUpdater.provide(contentColorLocal.provides(new ComposeColor(color)), q1.g_2.d(-2001502109, new DialogContentLambda(this.modifier, this.shape, this.fill, this.title, this.body, this.content, 1), composer), composer, 56);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               b_2 surfaceContent = q1.g_2.d(1213665448, new DialogBodyLambda(0, this.fill, this.title, this.body, this.content), composer);
               e9_2.a(this.modifier, this.shape, 0L, 0L, 0.0F, 0.0F, null, surfaceContent, composer, 12582912, 124);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
