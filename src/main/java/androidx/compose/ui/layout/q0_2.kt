package androidx.compose.ui.layout

/**
 * A MeasurePolicy that Java bodies extend: Java can't override measure (its JVM name is mangled),
 * so they override a, the constraints packed in a Long, and build the result with f0.
 */
abstract class JavaMeasurePolicy : MeasurePolicy {
    abstract fun a(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult =
        a(this, measurables, constraints.value)

    companion object {
        /** scope.layout(width, height) placing through placement */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun f0(scope: MeasureScope, width: Int, height: Int, placement: Function1<*, *>): MeasureResult =
            scope.layout(width, height) { (placement as Placeable.PlacementScope.() -> Unit)(this) }
    }
}
