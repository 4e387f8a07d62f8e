@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")
package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/*
 * ConstraintLayout's measurer under the short name that the hand-written layout bodies use (t_2), with
 * the measure pass in the packed form that Java bodies call (f). Hands on to the library.
 */

open class t_2(density: Density) : Measurer2(density) {
    /** performMeasure at the standard optimization level, the constraints and the size packed in Longs. */
    fun f(
        constraints: Long,
        layoutDirection: LayoutDirection,
        constraintSet: ConstraintSet,
        measurables: List<Measurable>,
        placeables: MutableMap<Measurable, Placeable>,
    ): Long = performMeasure(Constraints(constraints), layoutDirection, constraintSet, measurables, placeables, 257).packedValue
}
