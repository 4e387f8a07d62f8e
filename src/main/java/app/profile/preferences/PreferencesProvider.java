/*
 * Supplies one of three objects for a preferences fragment, chosen by id: an IntentHelper, a
 * NotificationPermissionHelper, or the fragment itself.
 */
package app.profile.preferences;

import com.dorbenor.app.ui.profile.preferences.PreferencesFragment;

import app.analytics.NotificationPermissionHelper;

import app.platform.system.IntentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.resources.StringResources;

// Resolves the fragment's dependencies from its scope
public final class PreferencesProvider implements Function0 {
   public final PreferencesFragment fragment;
   public final int id;

   public PreferencesProvider(PreferencesFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            // Each call repeats the scope lookup by Kotlin class with no qualifier and no
            // parameters, so nothing is cached in this object.
            return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
         case 1:
            return StringResources.scopeOf(this.fragment).get(Reflection.getOrCreateKotlinClass(NotificationPermissionHelper.class), null, null);
         default:
            // Any id other than 0 or 1 returns the fragment unchanged.
            return this.fragment;
      }
   }
}
