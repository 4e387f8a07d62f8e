/*
 * Builds the night screen's composable content for NightScreenActivity. Variant 0 wraps a
 * variant-1 instance for the same activity inside ThemeUtils.ThemedContainer. Any other variant
 * gathers the activity's lifecycle scope, screen state and view model. It then remembers three
 * callbacks and passes them all to NightScreenComposables.NightScreenContent.
 */
package app.ui.night;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.lazy.animation.ActionDispatcher;

import com.dorbenor.app.ui.night.NightScreenActivity;


import app.ui.generated.SwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.holder.EmptyMarker;

import app.theme3.ThemeUtils;

public final class NightScreenContent implements Function2 {
    public final int variant;
    public final NightScreenActivity activity;

    public NightScreenContent(NightScreenActivity nightScreenActivity, int i) {
        this.variant = i;
        this.activity = nightScreenActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        NightScreenActivity nightScreenActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute gets false when the low two flag bits equal 2, for example flags
                // 2, letting the composer skip the whole body via skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedContainer(q1.g_2.d(559478059, new NightScreenContent(nightScreenActivity, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(nightScreenActivity);
                    NightScreenState nightScreenState = nightScreenActivity.getViewModel().screenState;
                    NightScreenViewModel viewModel = nightScreenActivity.getViewModel();
                    // The dispatcher is rebuilt when either the lifecycle scope or the activity
                    // changed, or when nothing is stored yet. For example, an unchanged scope and
                    // activity on a later recomposition reuse the stored instance.
                    boolean scopeChanged = composer2.changed(lifecycleScope) | composer2.changed(nightScreenActivity);
                    // Remembered slots are read by position, so these three rememberedValue calls
                    // must keep their order. Swapping them would hand one callback's stored object
                    // to another's cast.
                    Object rememberedAction = composer2.rememberedValue();
                    Object sentinel = EmptyMarker.EMPTY;
                    // EmptyMarker.EMPTY is what rememberedValue returns for a slot never written,
                    // so it forces creation on the first composition.
                    if (scopeChanged || rememberedAction == sentinel) {
                        rememberedAction = new ActionDispatcher(24, lifecycleScope, nightScreenActivity);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    Function0 lifecycleAction = (Function0) rememberedAction;
                    boolean activityChanged = composer2.changed(nightScreenActivity);
                    Object rememberedActivityAction = composer2.rememberedValue();
                    // Depends only on the activity, so a new lifecycle scope alone does not
                    // rebuild this callback.
                    if (activityChanged || rememberedActivityAction == sentinel) {
                        rememberedActivityAction = new SwitchLambda(nightScreenActivity, 5);
                        composer2.updateRememberedValue(rememberedActivityAction);
                    }
                    Function0 activityAction = (Function0) rememberedActivityAction;
                    boolean listenerChanged = composer2.changed(nightScreenActivity);
                    Object rememberedListener = composer2.rememberedValue();
                    // The event listener is likewise keyed on the activity alone and is passed on
                    // as a Function1.
                    if (listenerChanged || rememberedListener == sentinel) {
                        rememberedListener = new NightScreenEventListener(nightScreenActivity, 2);
                        composer2.updateRememberedValue(rememberedListener);
                    }
                    // Flags 0 are passed, so the callee gets no change information from this call.
                    NightScreenComposables.NightScreenContent(nightScreenState, viewModel, lifecycleAction, activityAction, (Function1) rememberedListener, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
