/*
 * Computes one of three values from a SoundsUiState on each invocation, chosen by id; nothing is
 * cached, so every call reads the current state.
 */
package app.alarm.sounds;

import com.dorbenor.app.ui.sounds.SoundsDefaults;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SoundsSupplier implements Function0 {
   public final int id;
   public final SoundsUiState state;

   public SoundsSupplier(SoundsUiState state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            Object playing = ((MutableState)this.state.getPlaying()).getValue();
            int textRes;
            // Returns one of two fixed resource ids, the first while playing is true.
            if (((Boolean)playing).booleanValue()) {
               textRes = 2131952202;
            } else {
               textRes = 2131952820;
            }

            return textRes;
         }
         case 1:
            return this.state.isShuffleEnabled() ? SoundsDefaults.Selection.Multiple : SoundsDefaults.Selection.Single;
         default: {
            SoundsUiState uiState = this.state;
            // A category missing from the map yields null here, which becomes an empty list, so
            // callers never get null.
            List items = (List)uiState.soundGroups().get(uiState.currentCategory());
            return items == null ? CollectionsKt.emptyList() : items;
         }
      }
   }
}
