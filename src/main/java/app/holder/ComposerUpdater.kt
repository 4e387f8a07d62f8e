package app.holder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The Compose runtime's state and node-update helpers under the names that the tree's bodies call. */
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
}
