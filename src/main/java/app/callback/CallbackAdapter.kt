package app.callback

import app.settings.SettingsStore as AppSettingsStore
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.ui.renlefen.RenleFenController
import continuations.SessionIdContinuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.themes.UpgradeScreen as LockedThemeEvent
import app.themes.ThemesViewModel as ThemeViewModel
import com.dorbenor.core.model.PremiumItem as ThemeContainer

/**
 * One Function1 class serves many callbacks; the behaviour of each instance is picked by kind, set
 * once in the constructor. Every branch returns Unit except kinds 1 and 2.
 */
class CallbackAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {

    val kind: Int

    /**
     * Callers that already have the reflection owner, name, signature and flags pass them here
     * unchanged; kind only chooses the branch in invoke.
     */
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
     * Builds an arity-1 reference with flags 0 whose metadata is looked up from kind. Kinds
     * without their own entry below get the getSleepSessionId metadata.
     */
    constructor(
        target: Any?,
        kind: Int
    ) : super(1, target, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    // Reflection metadata for the references built from a receiver and a kind
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            10                -> app.settings2.SoundsNavigator::class.java
            else              -> RenleFenController::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            10                -> "onOptionCategoryClicked"
            else              -> "getSleepSessionId"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            10                -> "onOptionCategoryClicked(Lcom/dorbenor/app/model/SoundCategory;)V"
            else              -> "getSleepSessionId(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1, 2 -> {
                val c  = receiver as RenleFenController
                val cc = p1       as SessionIdContinuation
                // This is the only branch whose result is not Unit; whatever fetchSleepSessionId
                // returns is passed back to the caller unchanged.
                return RenleFenController.fetchSleepSessionId(c, cc)
            }
            // The gentle awakening screen's category tab (SettingsContentLambda).
            10 -> (receiver as app.settings2.SoundsNavigator).onOptionCategoryClicked(p1 as com.dorbenor.app.model.SoundCategory)
            12 -> {
                val vm  = receiver as ThemeViewModel
                val container = p1  as ThemeContainer<*>
                val opt = container.type as ColorThemeOption
                // A locked theme is only reported as an event; it is neither persisted nor
                // selected.
                if (container.isEnabled) {
                    vm.navigationEvents.send(LockedThemeEvent(opt))
                } else {
                    (vm.colorThemeManager.settings as AppSettingsStore).colorTheme = opt
                    vm.mutableSelectedTheme.value = opt
                }
            }
            else -> throw IllegalArgumentException("No branch for kind $kind (see CallbackAdapterPending.kt, CallbackAdapterUnused.kt)")
        }
        return Unit
    }
}
