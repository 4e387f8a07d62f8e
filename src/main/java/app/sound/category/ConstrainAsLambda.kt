package app.sound.category

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.q_2
import app.theme3.AppDimens

// Holds several constrainAs blocks; variant selects the one that runs.
class ConstrainAsLambda(@JvmField val variant: Int) : (c_2) -> Unit {

    override fun invoke(scope: c_2) {
        when (variant) {
            0 -> {
                scope.b(scope.c)
                scope.g(q_2(null, "parent"))
                scope.f(q_2(null, "spread"))
            }
            1 -> {
                val anchor = scope.e
                val reference = scope.c
                val margin = AppDimens.margin
                // The mask 4 leaves the last argument at its default.
                e_2.c(anchor, reference.e, margin, 4)
                e_2.d(scope.f, reference.f, margin, 4)
            }
            else -> {
                val anchor = scope.e
                val reference = scope.c
                val margin = AppDimens.margin
                e_2.c(anchor, reference.e, margin, 4)
                e_2.d(scope.d, reference.d, margin, 4)
            }
        }
    }

    companion object {

        /**
         * This is a single shared instance for variant 0.
         */
        @JvmField
        val PARENT_SPREAD = ConstrainAsLambda(0)
    }
}
