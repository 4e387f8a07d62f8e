@file:OptIn(ExperimentalComposeApi::class)

package i1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Compose runtime's top-level functions under the short names that the tree's hand-written
 * composable bodies call. Each hands on to the runtime; composable ones run at [Composer]'s place.
 */
@Suppress("UNCHECKED_CAST")
object b_2 {
    /** Updater.set: applies [block] to the node when [value] is new. */
    @JvmStatic
    fun z(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** updateChangedFlags: the $changed bits handed on to a rerun of a restart scope. */
    @JvmStatic
    fun D(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and 0xC9249249.toInt()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** mutableStateOf with the structural policy. */
    @JvmStatic
    fun <T> t(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf */
    @JvmStatic
    fun <T> q(calculation: Function0<T>): State<T> = derivedStateOf(calculation)

    /** snapshotFlow */
    @JvmStatic
    fun <T> A(block: Function0<T>): Flow<T> = snapshotFlow(block)

    /** staticCompositionLocalOf */
    @JvmStatic
    fun <T> m(defaultFactory: Function0<T>): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)

    /** Nothing to do: the runtime needs no set-up before a state is made. */
    @JvmStatic
    fun u() {
    }

    /** The MonotonicFrameClock of a coroutine context. */
    @JvmStatic
    fun s(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** currentValueOf, read from a modifier node. */
    @JvmStatic
    fun <T> v(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    /** rememberUpdatedState */
    @JvmStatic
    fun <T> y(value: T, composer: Composer): MutableState<T> {
        val content: @Composable () -> State<T> = { rememberUpdatedState(value) }
        return (content as (Composer, Int) -> State<T>).invoke(composer, 0) as MutableState<T>
    }

    /** StateFlow.collectAsState: the flow's value as a State, at the composer's place. */
    @JvmStatic
    fun <T> l(flow: StateFlow<T>, composer: Composer): State<T> {
        val content: @Composable () -> State<T> = { flow.collectAsState() }
        return (content as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** SideEffect */
    @JvmStatic
    fun h(effect: Function0<*>, composer: Composer) {
        val content: @Composable () -> Unit = { SideEffect(effect as () -> Unit) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        val content: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun d(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val body = effect as DisposableEffectScope.() -> DisposableEffectResult
        val content: @Composable () -> Unit = { DisposableEffect(key, body) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        val provider: @Composable () -> Unit = { CompositionLocalProvider(value, body) }
        (provider as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** createCompositionCoroutineScope: the scope that rememberCoroutineScope remembers. */
    @JvmStatic
    fun n(context: CoroutineContext, composer: Composer): CoroutineScope =
        Class.forName("androidx.compose.runtime.EffectsKt")
            .getMethod("createCompositionCoroutineScope", CoroutineContext::class.java, Composer::class.java)
            .invoke(null, context, composer) as CoroutineScope
}
