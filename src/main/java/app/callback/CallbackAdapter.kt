/*
 * Turns several one-argument UI callbacks into one Function1 whose behaviour depends on an integer
 * kind. Either constructor fixes the kind. The second one also fills the function-reference
 * metadata for that kind from the companion. invoke casts the bound receiver and the argument to
 * the types that kind expects, then runs the matching action: fetching a sleep session id, picking
 * a sound category, picking a colour theme, or moving the app rating card to its next state. Kinds
 * with no branch throw IllegalArgumentException.
 */
package app.callback

import app.settings.SettingsStore as AppSettingsStore
import androidx.lifecycle.viewModelScope
import app.track.TrackActions
import app.track.TrackViewModel
import app.track.trackState
import com.dorbenor.app.ui.track.TrackUiState.AppRatingState
import kotlinx.coroutines.launch
import tracking.RatingFollowUpTask
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.ui.renlefen.RenleFenController
import continuations.SessionIdContinuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.themes.UpgradeScreen as LockedThemeEvent
import app.themes.ThemesViewModel as ThemeViewModel
import com.dorbenor.core.model.PremiumItem as ThemeContainer

class CallbackAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {

    /**
     * Fixed at construction; it selects the branch in invoke and, through the second constructor,
     * the reflection metadata.
     */
    val kind: Int

    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, target, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Builds a one-argument reference with flags 0, for example kind 26 gives owner TrackActions,
     * name onAppRatingButtonClicked and signature onAppRatingButtonClicked(I)V.
     */
    constructor(
        target: Any?,
        kind: Int
    ) : super(1, target, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    // Reflection metadata for the references built from a receiver and a kind
    private companion object {
        /**
         * Kinds other than 10 and 26 all get the getSleepSessionId metadata from the else branches
         * here and below.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            10                -> app.settings2.SoundsNavigator::class.java
            26                -> TrackActions::class.java
            else              -> RenleFenController::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            10                -> "onOptionCategoryClicked"
            26                -> "onAppRatingButtonClicked"
            else              -> "getSleepSessionId"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            10                -> "onOptionCategoryClicked(Lcom/dorbenor/app/model/SoundCategory;)V"
            26                -> "onAppRatingButtonClicked(I)V"
            else              -> "getSleepSessionId(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        }
    }

    /**
     * A receiver or argument of the wrong type for the kind fails its cast with ClassCastException
     * before any action runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument is the continuation, matching the Continuation parameter in the
            // getSleepSessionId signature, and the fetch result is returned instead of Unit.
            1, 2 -> {
                val c  = receiver as RenleFenController
                val cc = p1       as SessionIdContinuation
                return RenleFenController.fetchSleepSessionId(c, cc)
            }
            // The alarm sounds screen's category tab (SoundsScreenLambda).
            9 -> (receiver as app.alarm.sounds.SoundCategoryViewModel).onCategorySelected(p1 as com.dorbenor.app.model.SoundCategory)
            // The gentle awakening screen's category tab (SettingsContentLambda).
            10 -> (receiver as app.settings2.SoundsNavigator).onOptionCategoryClicked(p1 as com.dorbenor.app.model.SoundCategory)
            // When the container reports isEnabled, only an upgrade event carrying the option is
            // sent. Otherwise the theme is saved to settings and then published as the selected
            // theme.
            12 -> {
                val vm  = receiver as ThemeViewModel
                val container = p1  as ThemeContainer<*>
                val opt = container.type as ColorThemeOption
                if (container.isEnabled) {
                    vm.navigationEvents.send(LockedThemeEvent(opt))
                } else {
                    (vm.colorThemeManager.settings as AppSettingsStore).colorTheme = opt
                    vm.mutableSelectedTheme.value = opt
                }
            }
            // The Track tab's app rating card (AppRatingComponents.AppRating, drawn by TrackDayPage).
            26 -> {
                // The rating button passes a number, and only 1 counts as positive.
                val like = (p1 as Number).toInt()
                val vm = receiver as TrackActions as TrackViewModel
                val t = vm.settings
                val isPositive = like == 1
                val currentState = vm.trackState().appRating.value as AppRatingState
                val state = vm.trackState()

                // Worked cases: Main with 1 gives Liked, and Main with 0 gives Disliked. Liked
                // with 1 opens the rating flow, while Disliked with 1 starts the follow-up task.
                // Either choice sets the prompt counter to Int.MAX_VALUE and hides the card with
                // None. Liked or Disliked with 0 adds 30 to the counter and also gives None.
                val newState = when {
                    currentState == AppRatingState.Main && isPositive -> {
                        AppRatingState.Liked
                    }
                    currentState == AppRatingState.Main && !isPositive -> {
                        AppRatingState.Disliked
                    }
                    currentState == AppRatingState.Liked && isPositive -> {
                        vm.rateIntentHelper.launch()
                        (t as AppSettingsStore).sessionsForNextRatingPrompt = Int.MAX_VALUE
                        AppRatingState.None
                    }
                    currentState == AppRatingState.Disliked && isPositive -> {
                        // Runs in viewModelScope, so the follow-up task is tied to the view
                        // model's lifetime.
                        vm.viewModelScope.launch(block = RatingFollowUpTask(vm))
                        (t as AppSettingsStore).sessionsForNextRatingPrompt = Int.MAX_VALUE
                        AppRatingState.None
                    }
                    (currentState == AppRatingState.Liked && !isPositive) ||
                            (currentState == AppRatingState.Disliked && !isPositive) -> {
                        (t as AppSettingsStore).sessionsForNextRatingPrompt += 30
                        AppRatingState.None
                    }
                    else -> {
                        // Any other current state, such as None, stays None.
                        AppRatingState.None
                    }
                }

                // The single write after the when means every case, including the fallback,
                // updates the card.
                state.appRating.value = newState
            }
            else -> throw IllegalArgumentException("No branch for kind $kind (see CallbackAdapterPending.kt, CallbackAdapterUnused.kt)")
        }
        // Every branch except the session-id fetch ends here with Unit.
        return Unit
    }
}
