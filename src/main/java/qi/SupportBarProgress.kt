package qi

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's support bar state: [c] is the bar's shown fraction (0 hidden, 1 whole), which
 * the bar draws its highlight band at; it starts whole.
 */
object SupportBarProgress {
    @JvmField
    val c: Lazy<MutableStateFlow<Float>> = lazy { MutableStateFlow(1f) }
}
