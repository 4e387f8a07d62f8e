package ls

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' state flows under the short name that the compiled code calls. */
object d1 {
    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
