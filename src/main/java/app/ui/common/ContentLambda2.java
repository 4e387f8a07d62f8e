/*
 * Re-invokes one of two composables with arguments captured at construction. The constructor picks
 * the target: the one taking an ImmutableList sets id 0 and later calls a_2.a in
 * android.support.v4.media.session, the one taking a b_2 content sets id 1 and later calls
 * a_2Screens.a. The generic fields primary, action, label and secondary hold different types per
 * id and are cast back in invoke, so a field's meaning depends on which constructor ran.
 */
package app.ui.common;

import app.collections.ImmutableList;

import q1.b_2;

import app.graphics.FillSpec;

import app.graphics.ShapeSpec;

import androidx.compose.runtime.Composer;

import app.holder.ComposerUpdater;

import androidx.compose.ui.Modifier;

import app.units.SizeSpec;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of two composables; the constructor used decides which one
public final class ContentLambda2 implements Function2 {
   public final int id;
   public final Object primary;
   public final Function action;
   public final Function0 onClick;
   public final Modifier modifier;
   public final Object label;
   public final Object secondary;
   public final ShapeSpec shape;
   public final SizeSpec size;
   public final int flags;

   /**
    * The changed argument is not stored; the trailing flags value is passed through unchanged as
    * the last argument of the id 0 call.
    */
   public ContentLambda2(ImmutableList items, Function1 onItemSelected, Function0 onClick, Modifier modifier, CharSequence title, CharSequence subtitle, ShapeSpec shape, SizeSpec size, int changed, int flags) {
      this.id = 0;
      this.primary = items;
      this.action = onItemSelected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.label = title;
      this.secondary = subtitle;
      this.shape = shape;
      this.size = size;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            ImmutableList items = (ImmutableList)this.primary;
            Function1 onItemSelected = (Function1)this.action;
            CharSequence title = (CharSequence)this.label;
            CharSequence subtitle = (CharSequence)this.secondary;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).getClass();
            // Case 0 builds the changed flags from the constant 1 and does not use this.flags for
            // them, unlike case 1.
            int updated = ComposerUpdater.updateChangedFlags(1);
            android.support.v4.media.session.a_2.a(items, onItemSelected, this.onClick, this.modifier, title, subtitle, this.shape, this.size, composer, updated, this.flags);
            return Unit.INSTANCE;
         }
         default: {
            b_2 content = (b_2)this.primary;
            Function2 firstSlot = (Function2)this.action;
            Function2 secondSlot = (Function2)this.label;
            FillSpec fill = (FillSpec)this.secondary;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).getClass();
            // Case 1 sets the lowest bit on the stored flags, e.g. stored 6 becomes 7 before
            // updateChangedFlags.
            int updated = ComposerUpdater.updateChangedFlags(this.flags | 1);
            com.google.common.reflect.a_2Screens.a(this.onClick, content, this.modifier, firstSlot, secondSlot, this.shape, fill, this.size, composer, updated);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Stores fill in secondary and secondSlot in label, the same fields that case 0 reads as
    * subtitle and title.
    */
   public ContentLambda2(Function0 onClick, b_2 content, Modifier modifier, Function2 firstSlot, Function2 secondSlot, ShapeSpec shape, FillSpec fill, SizeSpec size, int flags) {
      this.id = 1;
      this.onClick = onClick;
      this.primary = content;
      this.modifier = modifier;
      this.action = firstSlot;
      this.label = secondSlot;
      this.shape = shape;
      this.secondary = fill;
      this.size = size;
      this.flags = flags;
   }
}
