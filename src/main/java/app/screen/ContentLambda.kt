/*
 * Restartable composable body whose untyped fields are cast back according to kind each time
 * invoke runs. Kinds 0 and 1 build one modifier from the packed size and the padding, emit a node
 * with a vertically centered row policy, and invoke the body with j1_2.a and 6 before closing the
 * node with composer.p(true). They differ only in the declared type of the body they cast to. Kind
 * 2 forwards the stored selection state, modifier and size to s0.b_2.a.
 */
package app.screen

import i1.*
import androidx.compose.foundation.text.selection.q_2
import androidx.compose.runtime.Composer
import j0.g1_2
import j0.j1_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Kinds 0 and 1 emit a sized, padded row node around [content]; kind 2 restarts the selection composable.
 */
class ContentLambda : (Composer, Int) -> Unit {
    /**
     * With the first constructor, kind must be 0 or 1: any other value reaches the else branch,
     * which casts padding to q_2 and content to Modifier.
     */
    @JvmField val kind: Int
    /**
     * Packed value, split by l3.h_2.b and l3.h_2.a into the two values passed to d_2.a as width
     * and height. Kind 2 forwards it whole instead.
     */
    @JvmField val size: Long
    /**
     * Holds PaddingValues for kinds 0 and 1 and the q_2 selection state for kind 2. content
     * likewise holds the body lambda or the Modifier.
     */
    @JvmField val padding: Any?
    @JvmField val content: Any?

    constructor(size: Long, padding: PaddingValues, content: tr.l_2<Any?, Any?, Any?, Any?>, kind: Int) {
        this.kind = kind
        this.size = size
        this.padding = padding
        this.content = content
    }

    /**
     * Reuses padding for the selection state and content for the modifier, so the kind 2 branch
     * must cast them back in that same slot order.
     */
    constructor(selectionState: q_2, modifier: Modifier, size: Long, flags: Int) {
        kind = 2
        padding = selectionState
        content = modifier
        this.size = size
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val paddingValues = padding as PaddingValues
                // Kind 0 needs content to be a q1.b_2 at runtime even though the first constructor
                // is typed tr.l_2. SurfaceLambda kind 1 supplies such a body.
                val body = content as q1.b_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val width = l3.h_2.b(size)
                    val height = l3.h_2.a(size)
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.a(Modifier, width, height),
                        paddingValues
                    )
                    // Row measure policy from g1_2.a with arrangement j0.k.d and
                    // Alignment.CenterVertically. The 54 is passed through unchanged.
                    val measurePolicy = g1_2.a(j0.k.d, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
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
                    // The body runs inside the node, before composer.p(true) closes it.
                    body.invoke(j1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val paddingValues = padding as PaddingValues
                // Same steps as kind 0, but the body is cast to tr.l_2, as built by SurfaceLambda
                // kind 0.
                val body = content as tr.l_2<Any?, Any?, Any?, Any?>
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val width = l3.h_2.b(size)
                    val height = l3.h_2.a(size)
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.a(Modifier, width, height),
                        paddingValues
                    )
                    val measurePolicy = g1_2.a(j0.k.d, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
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
                    body.invoke(j1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val selectionState = padding as q_2
                val modifier = content as Modifier
                // Kind 2 builds its changed flags with i1.b_2.D(1) rather than using the incoming
                // changed value.
                val changedFlags = i1.b_2.D(1)
                s0.b_2.a(selectionState, modifier, size, composer, changedFlags)
            }
        }
    }
}
