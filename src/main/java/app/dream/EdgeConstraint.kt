package app.dream

import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens

// Constraint block between two references; `kind` selects the variant.
class EdgeConstraint(
    private val top: androidx.constraintlayout.compose.d_2,
    private val bottom: androidx.constraintlayout.compose.d_2,
    private val kind: Int
) : (androidx.constraintlayout.compose.c_2) -> Unit {
    override fun invoke(constraint: androidx.constraintlayout.compose.c_2) {
        // Kind 0 and the fallback make the same `d` and `f` links and "spread" style; the fallback
        // also calls c_2.c with top first.
        when (kind) {
            0 -> {
                with(constraint) {
                    androidx.constraintlayout.compose.e_2.d(d, this@EdgeConstraint.top.f, AppDimens.spacing, 4)
                    androidx.constraintlayout.compose.e_2.d(f, this@EdgeConstraint.bottom.d, AppDimens.spacing, 4)
                    g(q_2(null, "spread"))
                }
            }

            // As kind 0 for `f`, but `d` is aligned to top's `d` with zero margin and `e` follows
            // top's `g`.
            1 -> {
                with(constraint) {
                    androidx.constraintlayout.compose.e_2.c(e, this@EdgeConstraint.top.g, AppDimens.spacing, 4)
                    androidx.constraintlayout.compose.e_2.d(d, this@EdgeConstraint.top.d, 0f, 6)
                    androidx.constraintlayout.compose.e_2.d(f, this@EdgeConstraint.bottom.d, AppDimens.spacing, 4)
                    g(q_2(null, "spread"))
                }
            }

            // Sets all four links in one c_2.e call, mixing parent and both references, with zero
            // margin.
            2 -> {
                with(constraint) {
                    androidx.constraintlayout.compose.c_2.e(
                        constraint,
                        c.d,
                        this@EdgeConstraint.top.g,
                        c.f,
                        this@EdgeConstraint.bottom.e,
                        0f,
                        8176
                    )
                }
            }

            else -> {
                // Only the fallback variant applies this, and it runs before the edge links below.
                androidx.constraintlayout.compose.c_2.c(constraint, top)
                with(constraint) {
                    androidx.constraintlayout.compose.e_2.d(d, this@EdgeConstraint.top.f, AppDimens.spacing, 4)
                    androidx.constraintlayout.compose.e_2.d(f, this@EdgeConstraint.bottom.d, AppDimens.spacing, 4)
                    g(q_2(null, "spread"))
                }
            }
        }
    }
}
