/*
 * Produces the top bar's measure result: the values read from the incoming constraints become the
 * layout's width and height. All child measurement and placement is deferred to a TopBarLayout
 * built from the child groups, the shared state and a derived set of constraints.
 */
package app.scaffold.topbar

import androidx.compose.ui.layout.JavaMeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.u0_2

internal class TopBarMeasurePolicy(val state: TopBarState) : u0_2 {
    override fun a(
        scope: MeasureScope,
        measurables: List<List<Measurable>>,
        constraints: Long
    ): MeasureResult {
        val layoutWidth = l3.a_2.h(constraints)
        val layoutHeight = l3.a_2.g(constraints)

        // top bar constraints
        val topConstraints = l3.a_2.a(constraints, 0, 0, 0, 0, 10)

        return JavaMeasurePolicy.f0(
            scope,
            layoutWidth,
            layoutHeight,
            TopBarLayout(
                measurables = measurables as ArrayList<List<Measurable>>,
                state = state,
                constraints = topConstraints,
                height = layoutHeight,
            )
        )
    }
}
