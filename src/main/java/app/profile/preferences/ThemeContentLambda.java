/*
 * Holds a DiscoverState and an ActionHandler and, on each invocation, hands both to
 * RoomTransactions.Screen, ViewUtils.Screen or ArrayUtils.Screen for id 0, id 1 and any other id.
 * Unlike the fragment lambdas it does no skip check, so the chosen screen runs every time.
 */
package app.profile.preferences;

import app.arrays.ArrayUtils;

import app.discover.DiscoverState;

import androidx.compose.runtime.Composer;

import app.holder.ComposerUpdater;

import dbutil.RoomTransactions;

import app.settings3.ActionHandler;

import app.ui.util2.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of three screens with the same state and handler
public final class ThemeContentLambda implements Function2 {
   public final int id;
   public final DiscoverState state;
   public final ActionHandler handler;

   public ThemeContentLambda(DiscoverState state, ActionHandler handler, int changed, int id) {
      this.id = id;
      this.state = state;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int id = this.id;
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).getClass();
      switch (id) {
         case 0: {
            // The flags come from the constant 1, which sets the lowest changed bit that the other
            // lambdas test with changed & 1.
            int flags = ComposerUpdater.updateChangedFlags(1);
            RoomTransactions.Screen(this.state, this.handler, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = ComposerUpdater.updateChangedFlags(1);
            ViewUtils.Screen(this.state, this.handler, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = ComposerUpdater.updateChangedFlags(1);
            ArrayUtils.Screen(this.state, this.handler, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
