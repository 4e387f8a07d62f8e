package app.discover

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens
import app.track.TrackUiDefaults

/**
 * Applies one of several constraint sets, selected by [kind], relative to [refs].
 */
class ConstraintAction(
    val refs: d_2,
    val kind: Int,
) : (Any?) -> Unit {

    constructor(refs: d_2, kind: Int, flag: Boolean) : this(refs, kind)

    constructor(refs: d_2, spacing: AppDimens) : this(refs, 2)

    /**
     * Every kind casts p1 to c_2, so any other argument throws ClassCastException; kinds outside 0
     * to 8 use the else branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as c_2
                val startAnchor = state.d
                val refStart = refs.d
                e_2.d(startAnchor, refStart, 0f, 6)
                e_2.c(state.e, refs.e, 0f, 6)
                e_2.d(state.f, refs.f, 0f, 6)
                e_2.c(state.g, refs.g, 0f, 6)
                // Kind 0 links four pairs of members to the same members of refs with zero margin,
                // then sets both sizes to "spread".
                state.g(q_2(null, "spread"))
                state.f(q_2(null, "spread"))
            }

            1 -> {
                val state = p1 as c_2
                e_2.c(state.e, refs.g, AppDimens.itemSpacing, 4)
                val bottom = state.g
                val parent = state.c
                e_2.c(bottom, parent.g, 0f, 6)
                e_2.d(state.f, parent.f, 0f, 6)
            }

            2 -> {
                val state = p1 as c_2
                e_2.d(state.d, state.c.d, 0f, 6)
                e_2.d(state.f, refs.d, AppDimens.itemSpacing, 4)
                val baseline = state.h
                val refBaseline = refs.h
                val margin = 0f
                // Links this baseline to the reference's baseline: [id, "baseline", margin, goneMargin]
                val link: androidx.constraintlayout.core.parser.b_2 =
                    androidx.constraintlayout.core.parser.a_2(CharArray(0))
                // Entry order follows the layout in the comment above: reference id, anchor name,
                // then the two margin values.
                link.h(androidx.constraintlayout.core.parser.h_2.h(refBaseline.a.toString()))
                link.h(androidx.constraintlayout.core.parser.h_2.h("baseline"))
                // The same zero goes into both margin slots, so alignment stays the same whether
                // or not the reference is visible.
                link.h(androidx.constraintlayout.core.parser.e_2(margin))
                link.h(androidx.constraintlayout.core.parser.e_2(margin))
                (baseline.b as androidx.constraintlayout.core.parser.g_2).z("baseline", link)
                state.g(q_2(null, "wrap"))
            }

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
                val size = TrackUiDefaults.artworkSize
                // The size comes from TrackUiDefaults.artworkSize, and the "1:1" ratio makes the
                // other dimension equal it, e.g. a 64 dp size gives a 64 dp square.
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
                val width = q_2(null, "spread")
                // Replaces the symbol of the description with "wrap"
                val description = width.c
                description.b = null
                description.a = "wrap"
                state.g(width)
            }

            6 -> {
                val state = p1 as c_2
                state.a(state.c)
                // Kinds 6, 7 and 8 all call a with state.c, then offset from refs.g by
                // itemSpacing, sectionSpacing and groupSpacing respectively.
                e_2.c(state.e, refs.g, AppDimens.itemSpacing, 4)
                state.g(q_2(null, "parent"))
            }

            7 -> {
                val state = p1 as c_2
                state.a(state.c)
                e_2.c(state.g, state.c.g, 0f, 6)
                e_2.c(state.e, refs.g, AppDimens.sectionSpacing, 4)
                state.g(q_2(null, "parent"))
                val height = q_2(null, "spread")
                // Replaces the symbol of the description with "wrap"
                val description = height.c
                description.b = null
                description.a = "wrap"
                state.f(height)
                if (!1.0f.isNaN()) {
                    // A vertical bias of 1 places the item at the bottom end of its available
                    // vertical range.
                    state.b.z("vBias", androidx.constraintlayout.core.parser.e_2(1.0f))
                }
            }

            8 -> {
                val state = p1 as c_2
                state.a(state.c)
                e_2.c(state.e, refs.g, AppDimens.groupSpacing, 4)
            }

            else -> {
                val state = p1 as c_2
                val parent = state.c
                val top = parent.e
                c_2.e(state, parent.d, top, parent.f, refs.e, 0f, 8176)
                state.f(q_2(null, "spread"))
            }
        }
    }
}
