/*
 * Adapts a text input node into a matrix callback: it writes the node's current layout transform
 * into the given matrix's values when the node's layout coordinates are present and report l() as
 * true.
 */
package app.compose.input

import androidx.compose.ui.layout.*
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.graphics.MatrixHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class LocalToScreenReference(val node: TextInputNode) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), Function1<MatrixHelper, Unit> {
    /**
     * With null coordinates or l() false, the matrix values stay as they were.
     */
    override fun invoke(matrix: MatrixHelper): Unit {
        val coords: LayoutCoordinates? = node.layoutCoordinatesState.value as LayoutCoordinates?
        val valid: LayoutCoordinates? = if (coords != null && coords.l()) coords else null
        valid?.m(matrix.values)
    }
}
