package app.holder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The Compose runtime's state and node-update helpers under the names that the tree's bodies call. */
@Suppress("UNCHECKED_CAST")
object ComposerUpdater {
    /** mutableStateOf with the structural policy. */
    @JvmStatic
    fun createState(value: Any?): MutableState<Any?> = i1.b_2.t(value)

    /** mutableStateOf with the structural policy (the short name). */
    @JvmStatic
    fun t(value: Any?): MutableState<Any?> = i1.b_2.t(value)

    /** Updater.set: applies [block] to the node when [value] is new. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) = i1.b_2.z(composer, value, block)

    /** updateChangedFlags: the $changed bits handed on to a rerun of a restart scope. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = i1.b_2.D(flags)

    /** updateChangedFlags (the second name). */
    @JvmStatic
    fun updateFlags(flags: Int): Int = i1.b_2.D(flags)

    /** Updater.update: applies [block] to the node when [value] is new. */
    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Function2<*, *, *>) = i1.b_2.z(composer, value, block)

    /** mutableStateOf with the structural policy. */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = i1.b_2.t(value)

    /** derivedStateOf */
    @JvmStatic
    fun derivedStateOf(calculation: Function0<*>): androidx.compose.runtime.State<Any?> = i1.b_2.q(calculation as Function0<Any?>)

    /** rememberUpdatedState */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): MutableState<Any?> = i1.b_2.y(value, composer)

    /** SideEffect */
    @JvmStatic
    fun sideEffect(effect: Function0<*>, composer: Composer) = i1.b_2.h(effect, composer)

    /** createCompositionCoroutineScope: the scope that rememberCoroutineScope remembers. */
    @JvmStatic
    fun createCoroutineScope(context: kotlin.coroutines.CoroutineContext, composer: Composer) = i1.b_2.n(context, composer)

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun provide(value: androidx.compose.runtime.ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        i1.b_2.a(value, content, composer, changed)

    /** CompositionLocalProvider(value, content), under the name the manual tests screen calls. */
    @JvmStatic
    fun provideLocal(value: androidx.compose.runtime.ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        provide(value, content, composer, changed)

    /** updateChangedFlags (the name ChangedFlags.update). */
    @JvmStatic
    fun update(flags: Int): Int = i1.b_2.D(flags)

    /** Updater.set (the name setNodeProperty). */
    @JvmStatic
    fun setNodeProperty(composer: Composer, value: Any?, block: Function2<*, *, *>) = i1.b_2.z(composer, value, block)
}
