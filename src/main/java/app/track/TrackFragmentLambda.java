/*
 * Compose content for TrackFragment in two layers. Any non-zero index opens a replaceable group
 * and hands ThemedContainer a composable lambda built with q1.g_2.d around a TrackFragmentLambda
 * with index 0. Index 0 reads the fragment's view model and its UI state, remembers a coroutine
 * scope and an ActionDispatcher, and renders TrackScreen with them. Both branches skip their body
 * when shouldExecute returns false.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackFragment;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.lazy.animation.ActionDispatcher;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.theme3.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackFragmentLambda implements Function2 {
    public final TrackFragment fragment;

    public final int index;

    public TrackFragmentLambda(TrackFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TrackStateHolder uiState = this.fragment.getViewModel().getUiState();
                    TrackViewModel viewModel = this.fragment.getViewModel();
                    Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
                    // Remembered slots are read in a fixed order, first the coroutine scope and
                    // then the dispatcher; changing the order or number of these reads would
                    // return the wrong stored values on recomposition.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The scope is created only when the slot still holds the empty marker, that
                    // is on first composition, and is reused after that.
                    if (remembered == empty) {
                        remembered = ComposerUpdater.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(remembered);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) remembered;
                    // The non-short-circuit | makes both changed calls run every time, so each one
                    // keeps its slot even when the first already reports a change.
                    boolean invalid = composer.changed(coroutineScope) | composer.changed(scope);
                    Object onAction = composer.rememberedValue();
                    // A new ActionDispatcher is built when the coroutine scope or Koin scope
                    // changed, or on first composition.
                    if (invalid || onAction == empty) {
                        onAction = new ActionDispatcher(11, coroutineScope, scope);
                        composer.updateRememberedValue(onAction);
                    }
                    TrackScreensKt.TrackScreen(uiState, viewModel, (Function0) onAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    $composer.startReplaceableGroup(-41914807);
                    ThemeUtils.ThemedContainer(q1.g_2.d(-427337846, new TrackFragmentLambda(fragment, 0), $composer), $composer, 6);
                    $composer.endReplaceableGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
