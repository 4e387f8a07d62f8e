/*
 * Two shared instances differ only in variant; since each ignores its scope, either can be passed
 * wherever a ConstrainScope block is required.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainAsLambda(
    val variant: Int,
) : Function1<ConstrainScope, Unit> {

    // Both variants leave the constraints untouched
    override fun invoke(c: ConstrainScope) {
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val ConstrainAsDefault = ConstrainAsLambda(0)
        val ConstrainAsAlt = ConstrainAsLambda(1)
    }
}
