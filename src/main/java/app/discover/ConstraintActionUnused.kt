// Branches of ConstraintAction for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ConstraintAction.kt. Kept there: 2 (app/chart/DreamContentLambda.kt), 8
// (app/ui/night/NightScreenLambda.kt) and the else branch (kind 9, app/chart/DreamContentLambda.kt).
package app.discover

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens
import app.track.TrackUiDefaults

/**
 * Given a c_2 as its argument, it runs the branch that kind selects against the references held in
 * refs. A kind with no branch does nothing, and an argument of any other type throws
 * ClassCastException.
 */
class ConstraintActionUnused(
    val refs: d_2,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Each of state's d, e, f and g is passed with the field of the same name in refs, a
            // 0f margin and 6. d and f go through e_2.d, while e and g go through e_2.c.
            0 -> {
                val state = p1 as c_2
                val startAnchor = state.d
                val refStart = refs.d
                e_2.d(startAnchor, refStart, 0f, 6)
                e_2.c(state.e, refs.e, 0f, 6)
                e_2.d(state.f, refs.f, 0f, 6)
                e_2.c(state.g, refs.g, 0f, 6)
                state.g(q_2(null, "spread"))
                state.f(q_2(null, "spread"))
            }

            // Unlike kind 0, only e is paired with refs here, with refs.g, itemSpacing and 4. g
            // and f are paired with the fields of state.c instead.
            1 -> {
                val state = p1 as c_2
                e_2.c(state.e, refs.g, AppDimens.itemSpacing, 4)
                val bottom = state.g
                val parent = state.c
                e_2.c(bottom, parent.g, 0f, 6)
                e_2.d(state.f, parent.f, 0f, 6)
            }

            // Passes refs whole to state.b, then sets the same two "spread" values that kind 0
            // sets.
            3 -> {
                val state = p1 as c_2
                state.b(refs)
                state.g(q_2(null, "spread"))
                state.f(q_2(null, "spread"))
            }

            4 -> {
                val state = p1 as c_2
                e_2.d(state.f, refs.d, 0f, 6)
                val top = state.e
                val parent = state.c
                e_2.c(top, parent.e, 0f, 6)
                e_2.c(state.g, parent.g, 0f, 6)
                // g gets a value built from artworkSize, while f gets the ratio string "1:1".
                val size = TrackUiDefaults.artworkSize
                state.g(q_2(l3.f_2(size), null))
                state.f(q_2(null, "1:1"))
            }

            5 -> {
                val state = p1 as c_2
                e_2.d(state.d, refs.f, 0f, 6)
                val top = state.e
                val parent = state.c
                e_2.c(top, parent.e, 0f, 6)
                e_2.c(state.g, parent.g, 0f, 6)
                // This value is built from "spread" and then rewritten in place: its c drops b and
                // takes "wrap" as a. Only the rewritten value reaches state.g.
                val width = q_2(null, "spread")
                // Replaces the symbol of the description with "wrap"
                val description = width.c
                description.b = null
                description.a = "wrap"
                state.g(width)
            }

            // Passes state.c to state.a, pairs e with refs.g using itemSpacing and 4, and sets g
            // to "parent". f is left as it was.
            6 -> {
                val state = p1 as c_2
                state.a(state.c)
                e_2.c(state.e, refs.g, AppDimens.itemSpacing, 4)
                state.g(q_2(null, "parent"))
            }

            7 -> {
                val state = p1 as c_2
                state.a(state.c)
                e_2.c(state.g, state.c.g, 0f, 6)
                // Uses sectionSpacing here, where kinds 1 and 6 use itemSpacing.
                e_2.c(state.e, refs.g, AppDimens.sectionSpacing, 4)
                state.g(q_2(null, "parent"))
                val height = q_2(null, "spread")
                // Replaces the symbol of the description with "wrap"
                val description = height.c
                description.b = null
                description.a = "wrap"
                state.f(height)
                if (!1.0f.isNaN()) {
                    // Stores 1.0f under the key "vBias" through state.b's z.
                    state.b.z("vBias", androidx.constraintlayout.core.parser.e_2(1.0f))
                }
            }
        }
    }
}
