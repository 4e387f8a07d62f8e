/*
 * Lazily resolvable dependencies for NightScreenActivity through the Koin scope returned by
 * StringResources.scopeOf. Variant 0 yields an IntentHelper, variant 1 an InAppReviewRequester,
 * and any other value the NightScreenViewModel. Each invoke performs a new lookup.
 */
package app.ui.night;

import androidx.lifecycle.ViewModelStore;

import com.dorbenor.app.ui.night.NightScreenActivity;

import app.core.InAppReviewRequester;

import org.koin.core.scope.Scope;

import org.koin.viewmodel.GetViewModelKt;

import app.platform.system.IntentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.resources.StringResources;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class NightViewModelProvider implements Function0 {
    public final int variant;
    public final NightScreenActivity activity;

    public NightViewModelProvider(NightScreenActivity nightScreenActivity, int i) {
        this.variant = i;
        this.activity = nightScreenActivity;
    }

    @Override
    public final Object invoke() {
        NightScreenActivity nightScreenActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The nulls mean no qualifier and no parameters, so whatever the scope binds for
                // the class itself is returned.
                return StringResources.scopeOf(nightScreenActivity).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            case 1:
                return StringResources.scopeOf(nightScreenActivity).get(Reflection.getOrCreateKotlinClass(InAppReviewRequester.class), null, null);
            default:
                ViewModelStore viewModelStore = nightScreenActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = nightScreenActivity.getDefaultViewModelCreationExtras();
                Scope scope = StringResources.scopeOf(nightScreenActivity);
                // The view model is resolved against the activity's own ViewModelStore and default
                // creation extras, so it lives in that store rather than only in the Koin scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NightScreenViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
