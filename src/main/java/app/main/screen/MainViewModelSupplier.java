/*
 * Supplies one object per kind for MainActivity. Kinds 0 and 1 fetch a NightViewModel or an
 * InAppReviewRequester by Kotlin class through a.a_2.u(activity). Kind 2 and every other kind
 * resolve view models through Koin against the activity's ViewModelStore.
 */
package app.main.screen;

import com.dorbenor.app.MainActivity;

import app.alarm4.NightViewModel;
import app.core.InAppReviewRequester;
import app.home2.StartSleepSessionViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.viewmodel.GetViewModelKt;

public final class MainViewModelSupplier implements Function0 {
   public final MainActivity activity;
   public final int kind;

   public MainViewModelSupplier(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Only 0, 1 and 2 have their own cases; any other value, negative included, yields
      // StartSleepSessionViewModel2.
      switch (this.kind) {
         case 0:
            return a.a_2.u(this.activity).get(Reflection.getOrCreateKotlinClass(NightViewModel.class), null, null);
         case 1:
            return a.a_2.u(this.activity).get(Reflection.getOrCreateKotlinClass(InAppReviewRequester.class), null, null);
         case 2: {
            androidx.activity.ComponentActivity owner = this.activity;
            // Resolving through the activity's ViewModelStore and default creation extras keeps
            // one MainViewModel per store, so repeated calls get the stored instance.
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), owner.getViewModelStore(), null, owner.getDefaultViewModelCreationExtras(), null, a.a_2.u(owner), null);
         }
         // This case uses the same store-based resolution as kind 2, for
         // StartSleepSessionViewModel2.
         default: {
            androidx.activity.ComponentActivity owner = this.activity;
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StartSleepSessionViewModel2.class), owner.getViewModelStore(), null, owner.getDefaultViewModelCreationExtras(), null, a.a_2.u(owner), null);
         }
      }
   }
}
