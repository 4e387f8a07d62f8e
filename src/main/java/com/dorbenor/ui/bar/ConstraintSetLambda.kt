/*
 * Placement callback that passes its placement scope, the child measurables and their placeables
 * to the measurer's performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.dorbenor.ui.bar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2 as t_2

class ConstraintSetLambda(
    val measurer: t_2,
    val measurables: List<Measurable>,
    val placeableMap: LinkedHashMap<Measurable, Placeable>,
    val type: Int
) : (Placeable.PlacementScope) -> Unit {
    /**
     * with(measurer) lets performLayout resolve as a member extension of the measurer, called on
     * the scope; type is never read.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // Every variant runs the same layout pass
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
