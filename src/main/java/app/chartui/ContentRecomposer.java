/*
 * Captures every argument of one ChartCardContent call so that invoke can make that call again
 * with the Composer it gets as its first argument. The second argument is cast to Integer and
 * dereferenced, but its value is never used. flags reaches the call only through i1.b_2.D after
 * its lowest bit is set, while changed is passed on unchanged.
 */
package app.chartui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
   public final ChartCardDefaults owner;
   public final Function2 content;
   public final androidx.compose.ui.Modifier modifier;
   public final float width;
   public final q1.b_2 colors;
   public final int flags;
   public final int changed;

   public ContentRecomposer(ChartCardDefaults owner, Function2 content, androidx.compose.ui.Modifier modifier, float width, q1.b_2 colors, int flags, int changed) {
      this.owner = owner;
      this.content = content;
      this.modifier = modifier;
      this.width = width;
      this.colors = colors;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
      ((Integer) p2).getClass();
      int updated = i1.b_2.D(this.flags | 1);
      this.owner.ChartCardContent(this.content, this.modifier, this.width, this.colors, composer, updated, this.changed);
      return Unit.INSTANCE;
   }
}
