package com.dorbenor.ui.bar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.t_2

/**
 * Holds no state of its own; each call forwards the scope with the stored list and map.
 */
class ConstraintSetLambda(
    val measurer: t_2,
    val measurables: List<Measurable>,
    val placeableMap: LinkedHashMap<Measurable, Placeable>,
    val type: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Every variant runs the same layout pass
        measurer.e(scope, measurables, placeableMap)
    }
}
