/*
 * A composable lambda that emits a top-start box node in one of two forms fixed by the
 * constructor. Kind 0 passes a container modifier, an a1_2 reference over state, padding and an
 * alignment from h1_2.d to ui.draw.a_2.c, then runs the given content inside the box. Kind 1
 * passes h0_2(26, state) with the modifier to v_2.n, runs the q1.b_2 content, and hands an
 * e2_2(14, state) callback to the z0.c_2 menu. The fields are typed Any? and cast back in invoke,
 * so each constructor's argument types must match the branch its kind selects.
 */
package androidx.compose.material3.internal

import i1.*
import androidx.compose.material3.e2_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.oa_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class b1_2 : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Both kinds use this state: kind 0 wraps it in an a1_2 of kind 0, and kind 1 gives it to the
     * h0_2 and e2_2 callbacks.
     */
    val state: MutableState<*>
    val contentOrModifier: Any?
    val stateHolder: Any?
    val contentExtra: Any?

    constructor(
        state: MutableState<*>,
        contentOrModifier: oa_2,
        stateHolder: androidx.compose.foundation.layout.PaddingValues,
        contentExtra: Function2<Composer, Int, Unit>,
    ) {
        // With kind 0, invoke casts contentOrModifier to oa_2, stateHolder to PaddingValues and
        // contentExtra to a Function2.
        kind = 0
        this.state = state
        this.contentOrModifier = contentOrModifier
        this.stateHolder = stateHolder
        this.contentExtra = contentExtra
    }

    constructor(
        contentOrModifier: Modifier,
        state: MutableState<*>,
        stateHolder: q1.b_2,
        contentExtra: z0.c_2,
    ) {
        // With kind 1, invoke casts contentOrModifier to Modifier, stateHolder to q1.b_2 and
        // contentExtra to z0.c_2. Note the parameter order differs from the first constructor.
        kind = 1
        this.contentOrModifier = contentOrModifier
        this.state = state
        this.stateHolder = stateHolder
        this.contentExtra = contentExtra
    }

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // flags bit 0 and whether the low two bits equal 2 go to N. For example, flags 2 gives
        // N(0, false) and flags 1 gives N(1, true). When N returns false, only Q runs.
        if (composer.N(flags and 1, (flags and 3) != 2)) {
            when (kind) {
                0 -> {
                    val container = androidx.compose.ui.layout.v_2.l(Modifier, "Container")
                    // Kind 0 makes this reference get and set state.value.
                    val reference = a1_2(state, 0)
                    val alignment = h1_2.d(contentOrModifier as oa_2)
                    val padding = stateHolder as androidx.compose.foundation.layout.PaddingValues
                    val drawn = androidx.compose.ui.draw.a_2.c(container, o5_2(reference, padding, alignment, 1))
                    val content = contentExtra as Function2<Composer, Int, Unit>
                    val measurePolicy = j0.p_2.d(Alignment.TopStart, true)
                    // Emits the box's layout node with its measure policy, locals and modifier
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, drawn)
                    val factory = androidx.compose.ui.node.k.b
                    composer.a0()
                    // S chooses between k(factory) and k0(); the z calls that follow run on either
                    // path.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // u runs when S is true or when K() differs from keyHash. With S false and an
                    // equal value, it is skipped.
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    // Content runs after the z calls and before p(true), inside the same emitted
                    // box.
                    content.invoke(composer, 0)
                    composer.p(true)
                }

                else -> {
                    val modifier = contentOrModifier as Modifier
                    // A new h0_2 callback is built and passed to h0 only when K() returns the
                    // Composer.Empty sentinel; any other result of K() is used as is.
                    var onPlaced = composer.K()
                    val empty = Composer.Empty
                    if (onPlaced === empty) {
                        onPlaced = androidx.compose.foundation.text.selection.h0_2(26, state)
                        composer.h0(onPlaced)
                    }
                    val placed = androidx.compose.ui.layout.v_2.n(modifier, onPlaced as Function1<Any?, Unit>)
                    val lambdaHolder = stateHolder as q1.b_2
                    val menu = contentExtra as z0.c_2
                    val measurePolicy = j0.p_2.d(Alignment.TopStart, true)
                    // Emits the box's layout node with its measure policy, locals and modifier
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, placed)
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
                    lambdaHolder.invoke(composer, 0)
                    // This second K() lookup comes after the box's node calls, so it is reached at
                    // a different point in the call sequence than onPlaced. It builds e2_2 only
                    // when K() returns the Empty sentinel.
                    var onDismiss = composer.K()
                    if (onDismiss === empty) {
                        onDismiss = e2_2(14, state)
                        composer.h0(onDismiss)
                    }
                    // The menu receives the dismiss callback with flags 6, after lambdaHolder's
                    // content and before p(true).
                    menu.b(onDismiss as Function0<Unit>, composer, 6)
                    composer.p(true)
                }
            }
        } else {
            composer.Q()
        }
    }
}
