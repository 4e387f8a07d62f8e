package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/*
 * ui's measure under its short name with the constraints packed in a Long, as the measure bodies call it.
 * Kotlin callers: `import androidx.compose.ui.layout.*`.
 */
typealias d1 = Placeable.PlacementScope

/** measure(constraints) */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun Measurable.y(constraints: Long): Placeable = measure(Constraints(constraints))

/**
 * A MultiContentMeasurePolicy whose body overrides a, the constraints packed in a Long.
 */
interface u0_2 : MultiContentMeasurePolicy {
    fun a(scope: MeasureScope, measurables: List<List<Measurable>>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult =
        a(this, measurables, constraints.value)
}

/** placeable.place(x, y) in this placement scope */
fun Placeable.PlacementScope.i(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
