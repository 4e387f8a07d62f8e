package ui.scroll

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A draw block handed on to another, chosen by [kind]: 8 runs [block] in the scope it is drawn in
 * (the support bar's band behind its content).
 */
class i0_2(private val kind: Int, private val block: Function1<Any?, Any?>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            8 -> block(scope)
            else -> throw IllegalArgumentException("i0_2 kind $kind")
        }
    }
}
