/*
 * Supplies composable content bodies as Function3 objects whose index picks one branch, each given
 * a scope, a Composer and an Int of change bits. Every branch first checks those bits and
 * composer.z() to decide whether to call composer.Q() instead of its body. Branch 0 builds a
 * sized, rectangle-shaped modifier from the scope's layout result, adds semantics and a draw
 * block, and passes them to ga.l_2.a. Branches 2 and else pass the scope to ws.a_2.H, and branches
 * 1, 3 and 4 run no body.
 */
package app.ui.compose

import i1.*
import app.layout.MeasuredInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape

class ContentLambda(private val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Index 5 has no branch of its own, so FIVE and any index outside 0..4 take the else branch.
     */
    companion object {
        val ZERO = ContentLambda(0)
        val ONE = ContentLambda(1)
        val TWO = ContentLambda(2)
        val THREE = ContentLambda(3)
        val FOUR = ContentLambda(4)
        val FIVE = ContentLambda(5)
    }

    override fun invoke(
        scopeCandidate: Any,
        composerCandidate: Any,
        changedCandidate: Any?
    ): Any? {
        when (index) {
            0 -> {
                val scope = scopeCandidate as MeasuredInput
                val composer = composerCandidate as Composer
                var changed = (changedCandidate as Number).toInt()
                // The scope bits (mask 6) are computed only when the caller left them empty: with
                // bit 8 clear composer.f(scope) decides, otherwise composer.h(scope), giving 4 on
                // true and 2 on false, so changed 0 with f false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                // 0x13 keeps bits 16, 2 and 1, so the test needs bits 16 and 2 set and bit 1
                // clear; changed 18 goes on to the z() check, while 2 or 4 runs the body.
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.Q()
                } else {
                    // This W key and the next two W calls are each closed by a p(false), with the
                    // last one at the end of this branch; keep the pairs balanced when adding
                    // steps.
                    composer.W(-784249147)
                    val style = scope.layoutResult().b.b
                    val width = oa.e_2.V(style.d, composer)
                    val height = oa.e_2.V(style.e, composer)
                    val sized = PickerComponents.applyShape(
                        androidx.compose.foundation.layout.d_2.p(Modifier, width, height),
                        RectangleShape
                    )
                    composer.W(5004770)
                    // Example: changed 4 gives (4 and 0xe) xor 6 = 2, so scopeChanged comes from
                    // (changed and 6) == 4 and is true; changed 2 gives 4 and yields false without
                    // calling h; changed 8 gives 14, which calls h(scope).
                    val scopeBits = (changed and 0xe) xor 6
                    val scopeChanged = scopeBits > 4 && composer.h(scope) || (changed and 6) == 4
                    var semantics = composer.K()
                    val empty = Composer.Empty
                    // The value from K() is used unless the scope changed or it equals
                    // Composer.Empty; only then is a new semantics block built and passed to h0.
                    if (scopeChanged || semantics == empty) {
                        semantics = no.f0_2(scope, 10)
                        composer.h0(semantics)
                    }
                    val semanticsBlock = semantics as Function1<Any?, Any?>
                    composer.p(false)
                    val semanticsModifier = sized.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    composer.W(-1633490746)
                    // non-short-circuit "or" keeps both change checks running
                    val styleChanged = composer.h(style) or
                        // The negated clause is the same condition as scopeChanged, evaluated
                        // again with a second h(scope) call, so the draw block is rebuilt when
                        // either style or scope changed.
                        !((scopeBits <= 4 || !composer.h(scope)) && (changed and 6) != 4)
                    var drawBlock = composer.K()
                    if (styleChanged || drawBlock == empty) {
                        drawBlock = lo.o_2(14, style, scope)
                        composer.h0(drawBlock)
                    }
                    val onDraw = drawBlock as Function1<Any?, Any?>
                    composer.p(false)
                    ga.l_2.a(semanticsModifier, onDraw, composer, 0)
                    composer.p(false)
                }
            }

            1 -> {
                val scope = scopeCandidate as ScopeState
                val composer = composerCandidate as Composer
                val changed = (changedCandidate as Number).toInt()
                // Branches 1, 3 and 4 share this shape: Q() is called when mask 0x11 reads 16 and
                // z() is true; otherwise nothing runs before Unit is returned.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                }
            }

            2 -> {
                val scope = scopeCandidate as ScopeState
                val composer = composerCandidate as Composer
                var changed = (changedCandidate as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.Q()
                } else {
                    ws.a_2.H(scope, composer, changed and 0xe)
                }
            }

            3 -> {
                val scope = scopeCandidate as ScopeState
                val composer = composerCandidate as Composer
                val changed = (changedCandidate as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                }
            }

            4 -> {
                val scope = scopeCandidate as ScopeState
                val composer = composerCandidate as Composer
                val changed = (changedCandidate as Number).toInt()
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.Q()
                }
            }

            else -> {
                val scope = scopeCandidate as ScopeState
                val composer = composerCandidate as Composer
                var changed = (changedCandidate as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.Q()
                } else {
                    ws.a_2.H(scope, composer, changed and 0xe)
                }
            }
        }
        return Unit
    }
}
