/*
 * Holds the arguments of one composable call and, when invoked with a Composer, makes that call
 * again; kind 27 is the only case, and any other kind throws.
 */
package aq

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.compose.SliderHelpers
import app.ui.compose.TimePickerContentConfig

/** Restarts by kind, composing again with the captured arguments: 27 SliderHelpers.LabelText. */
class b_2(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // Each captured value is cast back to its parameter type, so a wrong type in any slot
            // throws ClassCastException; changed goes on with its lowest bit set.
            27 -> SliderHelpers.LabelText(
                first as AnnotatedString, second as TimePickerContentConfig, third as Modifier, composer,
                i1.b_2.D(changed or 1)
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
