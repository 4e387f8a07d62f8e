package app.chart

/**
 * Shared lambda: kinds 0 and 1 constrain a layout reference to its parent,
 * kind 2 builds the cross-fade used when the selected phase changes.
 */
class ChartLayoutLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 0 and 1 run the same body; keeping two instances leaves headerConstraints and
     * detailConstraints as distinct objects. Any kind other than 0 or 1 takes the last branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as androidx.constraintlayout.compose.c_2
            val anchor = scope.e
            val parent = scope.c
            androidx.constraintlayout.compose.e_2.c(anchor, parent.e, 0.0f, 6)
            scope.a(parent)
            Unit
        }
        1 -> {
            val scope = value as androidx.constraintlayout.compose.c_2
            val anchor = scope.e
            val parent = scope.c
            androidx.constraintlayout.compose.e_2.c(anchor, parent.e, 0.0f, 6)
            scope.a(parent)
            Unit
        }
        else -> {
            // Throws ClassCastException if the argument is not a y.p_2.
            value as y.p_2
            // Both inner specs get identical arguments, so the two halves of the cross-fade stay
            // in step.
            y.a0_2(
                y.j0_2.d(z.c_2.k(300, 0, null, 6), 2),
                y.j0_2.e(z.c_2.k(300, 0, null, 6), 2),
                null,
                12,
            )
        }
    }

    /**
     * One shared instance per kind, so callers that store these always hold the same object.
     */
    companion object {
        @JvmField
        val headerConstraints = ChartLayoutLambda(0)

        @JvmField
        val detailConstraints = ChartLayoutLambda(1)

        @JvmField
        val crossfadeTransition = ChartLayoutLambda(2)
    }
}
