/*
 * Tap callback that sends the step index last stored in stepRef to onValueChanged; the tap offset
 * is unused.
 */
package app.slider

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class ValueCallbackLambda(
    val onValueChanged: (Float) -> Unit,
    val stepRef: Ref.FloatRef,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onValueChanged(stepRef.element)
    }
}
