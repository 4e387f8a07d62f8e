/*
 * A composable lambda chosen by kind. Kinds 0 and 1 both call h1_2.c with size and content. Other
 * kinds compare size against a fixed constant: when it differs, they emit a top-center box whose
 * modifier d_2.m builds from content and the values l3.h_2.b and l3.h_2.a derive from size, then
 * call s0.b_2.b inside it. When size equals the constant, s0.b_2.b is called directly with
 * content. If N returns false, only Q runs.
 */
package androidx.compose.material3.internal

import i1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * content is a Function2 for kinds 0 and 1 and a Modifier for every other kind; the casts in invoke
 * throw otherwise.
 */
class c1_2(
    val size: Long,
    val content: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        if (composer.N(flags and 1, (flags and 3) != 2)) {
            when (kind) {
                0 -> {
                    h1_2.c(size, content as Function2<Composer, Int, Unit>, composer, 0)
                }

                1 -> {
                    h1_2.c(size, content as Function2<Composer, Int, Unit>, composer, 0)
                }

                else -> {
                    // A packed pair of NaN halves marks an unspecified size
                    if (size != 9205357640488583168L) {
                        // Each branch opens with W using its own constant and closes with
                        // p(false), so both paths keep that pairing.
                        composer.W(-1244013944)
                        // Only the two values taken from size vary here; 0.0f, 0.0f and 12 are
                        // passed as fixed arguments.
                        val sized = androidx.compose.foundation.layout.d_2.m(
                            content as Modifier,
                            l3.h_2.b(size),
                            l3.h_2.a(size),
                            0.0f,
                            0.0f,
                            12,
                        )
                        val measurePolicy = j0.p_2.d(Alignment.TopCenter, false)
                        // Emits the box's layout node with its measure policy, locals and modifier
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = v1.a_2.c(composer, sized)
                        val factory = androidx.compose.ui.node.k.b
                        composer.a0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.k0()
                        }
                        i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                        i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                        val setKeyHash = androidx.compose.ui.node.k.g
                        if (composer.S || composer.K() != keyHash) {
                            kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                        }
                        i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                        // Inside the box, s0.b_2.b gets 1 and a null modifier. The other branch
                        // passes 0 and content instead.
                        s0.b_2.b(0, 1, composer, null)
                        // p(true) follows the box's node calls and p(false) pairs with the W call
                        // above, so they must stay in this order.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.W(-1243644858)
                        s0.b_2.b(0, 0, composer, content as Modifier)
                        composer.p(false)
                    }
                }
            }
        } else {
            composer.Q()
        }
    }
}
