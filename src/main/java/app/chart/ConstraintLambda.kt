package app.chart

/**
 * Constraint block linking the constrained element to [ref], using the measurer's spacing as margin.
 */
class ConstraintLambda(
    val ref: androidx.constraintlayout.compose.d_2,
    val styles: ChartTextMeasurer,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Case 0 and every other case differ only in which anchor of the constrained element is linked
     * to which anchor of ref. Both use the measurer's spacing as the margin.
     */
    override fun invoke(scopeArg: Any?) {
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as androidx.constraintlayout.compose.c_2
                val target = this.ref
                androidx.constraintlayout.compose.c_2.c(scope, target)
                androidx.constraintlayout.compose.e_2.d(scope.f, target.d, styles.defaults.spacing(), 4)
                // The "spread" dimension is applied after the link, so it is set on every
                // invocation regardless of case.
                scope.f(androidx.constraintlayout.compose.q_2(null, "spread"))
                return Unit
            }
            else -> {
                // Any caseIndex other than 0 takes this branch. Callers pass 1 for the flags row.
                val scope = scopeArg as androidx.constraintlayout.compose.c_2
                val target = this.ref
                androidx.constraintlayout.compose.c_2.c(scope, target)
                androidx.constraintlayout.compose.e_2.d(scope.d, target.f, styles.defaults.spacing(), 4)
                scope.f(androidx.constraintlayout.compose.q_2(null, "spread"))
                return Unit
            }
        }
    }
}
