/*
 * Turns a layout callback into a stored size. It splits the packed value from the coordinates into
 * high and low 32-bit halves, divides each half by scale, repacks them, and writes the result into
 * sizeState.
 */
package app.ui.compose
import androidx.compose.ui.layout.*
import androidx.compose.runtime.MutableState

class SizeScaleListener(
    private val scale: Float,
    private val sizeState: MutableState<Any?>,
    private val variant: Int
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Unit {
        val packed = coordinates.o()
        val originalWidth = (packed shr 32).toInt().toFloat()
        val originalHeight = (packed and 4294967295L).toInt().toFloat()
        // For example, 200 and 100 at scale 2f give 100f and 50f; a scale of 0f gives infinite or
        // NaN values.
        val scaledWidth = originalWidth / scale
        val scaledHeight = originalHeight / scale
        val packedResult = yc.b_2.a(scaledWidth, scaledHeight)
        val sizeValue = l3.h_2(packedResult)
        sizeState.value = sizeValue
        return Unit
    }
}
