package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * The Compose runtime under the names that the tree's composable bodies use. Those bodies are
 * written with the composer passed in by hand, so they get the runtime's own Composer.
 */
typealias ComposerImpl = Composer

typealias SnapshotValueState<T> = MutableState<T>

typealias SnapshotIntState = MutableIntState

/** A snapshot state holding an Int, starting at [value]. */
fun SnapshotIntState(value: Int): SnapshotIntState = mutableIntStateOf(value)

object SlotDefaults {
    /** What Composer.rememberedValue gives for a slot that holds nothing yet. */
    @JvmField
    val empty: Any = Composer.Empty
}

object RuntimeFunctions {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * LaunchedEffect(key, block) at the current place of [composer]: runs [block] in the
     * composition's coroutine context, and restarts it when [key] changes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        val content: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
