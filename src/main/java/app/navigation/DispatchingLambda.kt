/*
 * Implements a one-argument function whose body is picked by kind. The only kind handled is 8: it
 * treats the argument as a drag offset, adds it to a clamped scroll value, and emits a
 * DragInteraction for the new position. Any other kind throws IllegalArgumentException.
 */
package app.navigation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.DragInteraction
import app.ui.compose.readFloatState
import kotlin.math.roundToInt

/**
 * Single [Function1] implementation whose body is selected by [kind]; the captured values are
 * kept untyped in [first]..[fourth].
 */
internal class DispatchingLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            8 -> {
                val animationCoroutineScope = first as MutableInteractionSource
                val animatedVisibilityScope = second as MutableState<Float>
                val atLimit = third as State<Float>
                val atLimitTextAnimation = fourth as State<Float>
                val offset = p1 as Float

                val newScroll = animatedVisibilityScope.value + offset
                // Clamping keeps the stored value within 0..atLimit; a negative atLimit makes
                // coerceIn throw.
                animatedVisibilityScope.value = newScroll.coerceIn(0.0f, atLimit.value)

                val currentScroll = animatedVisibilityScope.value
                val scrollColumnSize = readFloatState(atLimitTextAnimation)
                // Rounds to the nearest whole step. With size 100 and scroll 260, 50 + 260 rounds
                // to 310, and 310 / 100 gives 3. A size below 1 makes the divisor 0 and throws
                // ArithmeticException.
                val scrollDistance = (scrollColumnSize / 2 + currentScroll).roundToInt() / scrollColumnSize.toInt()

                // Emits the clamped value, its fraction of atLimit, and the step index; the
                // Boolean returned by tryEmit is not used.
                animationCoroutineScope.tryEmit(
                    DragInteraction(
                        animatedVisibilityScope.value, animatedVisibilityScope.value / atLimit.value,
                        scrollDistance)
                )
                Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
