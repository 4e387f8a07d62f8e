/*
 * Implements a three-argument function object whose invoke runs one of eight composable bodies
 * chosen by the integer a, casting the captured c and b to the types that body needs and taking
 * the composer from the second argument. Most bodies cache values the same way: a slot is read
 * with K, a new value is built only when the read equals Composer.Empty or a change check on its
 * inputs returns true, and the new value is stored with h0. Groups opened with W are closed by p
 * calls, and every branch keeps those calls paired. The bodies produce modifiers (animated,
 * pointer, gradient, nested scroll) or emit content: a builder-filled list, a laid-out text state
 * and a column of settings rows.
 */
package androidx.compose.foundation.text.selection

import b2.*
import i1.*
import androidx.compose.ui.unit.Density
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.dorbenor.app.ui.model.SettingsItem
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.math.roundToInt
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Holds several three-argument lambdas in one class: [a] selects the body that runs,
 * [c] and [b] are the values it captured.
 */
class h1_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Any?,
) : tr.l_2 {

    /**
     * Bodies 1, 2, 4 and the default return Unit, and the others return the value they build;
     * arguments a body does not read are ignored, so body 4 uses only p2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        // Each slot read below is compared with this sentinel by identity, and a match is taken to
        // mean no value has been built for that slot yet.
        val empty = Composer.Empty
        val second = b
        val first = c
        return when (a) {
            0 -> {
                val composer = p2 as Composer
                // This W is closed by the p(false) just before the result is returned, so the body
                // leaves the group count as it found it.
                composer.W(759876635)
                val magnifierCenter = first as Function0<*>
                // Nothing re-checks first here, so the target built from it is kept unchanged on
                // later passes that find the slot filled.
                var targetValue: Any? = composer.K()
                if (targetValue === empty) {
                    targetValue = i1.b_2.q(magnifierCenter)
                    composer.h0(targetValue)
                }
                val targetState = targetValue as i1.u2_2
                var animatableValue: Any? = composer.K()
                if (animatableValue === empty) {
                    // The packed field a of the current target is rewrapped as a fresh a2.b_2 for
                    // the starting value, and the threshold from k1_2.c is wrapped the same way.
                    val packedOffset = (targetState.value as a2.b_2).a
                    val initialOffset = a2.b_2(packedOffset)
                    val converter = k1_2.b
                    val threshold = k1_2.c
                    val thresholdOffset = a2.b_2(threshold)
                    animatableValue = z.b_2(initialOffset, converter, thresholdOffset, 8)
                    composer.h0(animatableValue)
                }
                val animatable = animatableValue as z.b_2
                // The effect is rebuilt whenever h reports that animatable changed, and otherwise
                // reused from its slot.
                val animatableChanged = composer.h(animatable)
                var effectValue: Any? = composer.K()
                if (animatableChanged || effectValue === empty) {
                    effectValue = a5.v_2(targetState, animatable, null, 3)
                    composer.h0(effectValue)
                }
                i1.b_2.f(composer, Unit, effectValue as Function2<*, *, *>)
                val animationState = animatable.c
                @Suppress("UNCHECKED_CAST")
                val platformMagnifier = second as (Any?) -> Any?
                val stateChanged = composer.f(animationState)
                var centerValue: Any? = composer.K()
                if (stateChanged || centerValue === empty) {
                    centerValue = g1_2(animationState, 0)
                    composer.h0(centerValue)
                }
                val result = platformMagnifier.invoke(centerValue as Function0<*>) as Modifier
                composer.p(false)
                result
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // N gets bit 0 of changed and whether bits 0 and 4 differ from exactly 0x10; for
                // changed = 16 the second argument is false, for changed = 0 or 17 it is true.
                // When N returns false, Q runs instead of the body.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    var builderValue: Any? = composer.K()
                    if (builderValue === empty) {
                        builderValue = e0.e_2()
                        composer.h0(builderValue)
                    }
                    val builder = builderValue as e0.e_2
                    @Suppress("UNCHECKED_CAST")
                    val content = second as (Any?) -> Any?
                    val target = first as e0.c_2
                    // The builder lives in a slot across passes, so its list a is emptied before
                    // content fills it again; without this, entries from earlier passes would stay
                    // and reach target a second time.
                    builder.a.clear()
                    content.invoke(builder)
                    builder.a(target, composer, 0)
                } else {
                    composer.Q()
                }
                Unit
            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val content = first as rg.l_2
                // When bits 1 and 2 of changed are both clear, they are set here from f(scope): 4
                // when it returns true, 2 otherwise. Example: changed = 0 with f true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // The body is skipped only when the bits under 0x13 read exactly 0x12 and z()
                // returns true; changed = 18 and 22 pass that mask test, changed = 20 gives 16 and
                // does not.
                if ((changed and 0x13) == 18 && composer.z()) {
                    composer.Q()
                } else {
                    val contentKey = content.g
                    val renderer = composer.j(ng.e_2.a)
                    val flag = true
                    // Moves bits 0 to 2 of changed up to bits 9 to 11, so the value 4 set above
                    // becomes 2048 and the mask 6 becomes 0xc00.
                    val shiftedChanged = changed shl 9
                    composer.W(2145688376)
                    composer.W(-1224400529)
                    // The scope part is true when the shifted scope bits read 2048, or when bits 9
                    // to 11 xor 0xc00 exceed 2048 and f(scope) reports a change. Examples: changed
                    // = 4 gives 2048 and hits the last test; changed = 1 gives 512, 512 xor 0xc00
                    // = 3584, so f(scope) decides; changed = 2 gives 1024, xor gives exactly 2048,
                    // so that part is false.
                    val invalid = composer.f(contentKey) or composer.f(renderer) or composer.f(flag) or
                        ((((shiftedChanged and 0x1c00) xor 0xc00) > 2048 && composer.f(scope)) ||
                            (shiftedChanged and 0xc00) == 2048)
                    var layoutValue: Any? = composer.K()
                    if (invalid || layoutValue === empty) {
                        // Size example: values 300 and 200 give (300 shl 32) or 200; the low half
                        // is masked with 0xffffffff so a negative value there cannot set the high
                        // 32 bits.
                        val factory = renderer as ng.c_2
                        // Packs the maximum width and height of the constraints into one long.
                        val size = ((l3.a_2.h(scope.b) * 1.0f).roundToInt().toLong() shl 32) or
                            ((l3.a_2.g(scope.b) * 1.0f).roundToInt().toLong() and 0xffffffffL)
                        val text = content.a
                        val style = content.b
                        // The factory gets content.d, the packed size, content.a, content.b and
                        // content.e, and its result is kept until one of the checks above reports
                        // a change.
                        layoutValue = factory.a(content.d, size, text, style, content.e)
                        composer.h0(layoutValue)
                    }
                    composer.p(false)
                    composer.p(false)
                    val layout = layoutValue as ng.d_2
                    composer.W(1849434622)
                    var stateValue: Any? = composer.K()
                    if (stateValue === empty) {
                        stateValue = rg.m_2(layout, content)
                        composer.h0(stateValue)
                    }
                    val state = stateValue as rg.m_2
                    composer.p(false)
                    // The state is built only once, so the newest layout is written into its b
                    // field on every pass; without this, second would keep reading the layout from
                    // the pass that first created the state.
                    state.b.value = layout
                    (second as q1.b_2).invoke(state, composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val key = first as MutableInteractionSource
                composer.W(-102778667)
                var scopeValue: Any? = composer.K()
                if (scopeValue === empty) {
                    // The coroutine scope is created once with EmptyCoroutineContext and kept in
                    // its slot for later passes.
                    scopeValue = i1.b_2.n(EmptyCoroutineContext, composer)
                    composer.h0(scopeValue)
                }
                val coroutineScope = scopeValue as `is`.d0_2
                var holderValue: Any? = composer.K()
                if (holderValue === empty) {
                    holderValue = i1.b_2.t(null)
                    composer.h0(holderValue)
                }
                val holder = holderValue as MutableState<Any?>
                // The latest b is passed through y on every pass instead of being cached, and the
                // handler below is given callbackState rather than b itself.
                val callbackState = i1.b_2.y(second as Function1<*, *>, composer)
                val keyChanged = composer.f(key)
                var disposeValue: Any? = composer.K()
                if (keyChanged || disposeValue === empty) {
                    // Rebuilt when f reports that key changed; it is given holder and key and is
                    // then passed with key as the first argument to i1.b_2.d.
                    disposeValue = lo.o_2(20, holder, key)
                    composer.h0(disposeValue)
                }
                i1.b_2.d(key, disposeValue as Function1<*, *>, composer)
                // The handler is rebuilt when the checks on the scope, key or callbackState report
                // a change; it gets the same holder object as the function built above.
                val invalid = composer.h(coroutineScope) or composer.f(key) or composer.f(callbackState)
                var handlerValue: Any? = composer.K()
                if (invalid || handlerValue === empty) {
                    handlerValue = s0.d1(coroutineScope, holder, key, callbackState)
                    composer.h0(handlerValue)
                }
                val result = androidx.compose.ui.input.pointer.g0_2.a(
                    modifierCompanion,
                    key,
                    handlerValue as PointerInputEventHandler
                )
                composer.p(false)
                result
            }
            4 -> {
                val composer = p2 as Composer
                // Only the composer is read from the arguments; first and second are forwarded
                // with 0 as the last argument.
                sm.n_2.a_3.f(first as sm.x_2, second as sm.t_2, composer, 0)
                Unit
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val one = 1.0f
                val zero = 0.0f
                composer.W(1670048591)
                composer.W(1849434622)
                var stopsValue: Any? = composer.K()
                if (stopsValue === empty) {
                    // Four stops are built once: transparent at zero, black at zero, black at one
                    // and transparent at one, so each end places both colours at the same
                    // position.
                    val newStops = arrayOfNulls<Pair<*, *>>(4)
                    // value is a ULong, and toLong keeps the same 64 bits as a signed number.
                    val outerColor = Color.Transparent.value.toLong()
                    newStops[0] = kotlin.collections.unsigned.a_2.r(outerColor, zero)
                    val innerColor = Color.Black.value.toLong()
                    newStops[1] = kotlin.collections.unsigned.a_2.r(innerColor, zero)
                    newStops[2] = kotlin.collections.unsigned.a_2.r(innerColor, one)
                    newStops[3] = kotlin.collections.unsigned.a_2.r(outerColor, one)
                    stopsValue = newStops
                    composer.h0(stopsValue)
                }
                @Suppress("UNCHECKED_CAST")
                val stops = stopsValue as Array<Pair<*, *>?>
                composer.p(false)
                composer.W(1849434622)
                var layerValue: Any? = composer.K()
                if (layerValue === empty) {
                    // The value of tg.b_2.a is stored once and then reused as the block given to
                    // androidx.compose.ui.graphics.a_2.a.
                    layerValue = tg.b_2.a
                    composer.h0(layerValue)
                }
                val layerBlock = layerValue as Function1<*, *>
                composer.p(false)
                val layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                yp.f_2.a
                val start = first as Density
                val end = second as Density
                // start and end come from c and b, which the two-Density constructor fills in that
                // order.
                val result = androidx.compose.ui.draw.a_2.c(layered, sq.h0_2(stops, start, end))
                composer.p(false)
                result
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.W(-710736902)
                // y is called with the constant true on every pass, and its result goes with b and
                // c into tg.h_2; null is passed as the dispatcher of nestedScroll.
                val enabledState = i1.b_2.y(true, composer)
                val scrollState = second as androidx.compose.foundation.lazy.LazyListState
                val callback = first as Function0<*>
                val result = modifier.nestedScroll(
                    tg.h_2(scrollState, callback, enabledState),
                    null
                )
                composer.p(false)
                result
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Uses the same skip test on changed as body 1, with Q running when N returns
                // false.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = la.l_2.e0(
                        androidx.compose.animation.c_2.a(modifierCompanion, null, 3),
                        la.l_2.T(composer),
                        true
                    )
                    val group = first as app.state.Placer
                    val viewModel = second as vn.e_2
                    val measurePolicy = j0.u_2.a(j0.k.c, Alignment.Start, composer, 0)
                    // The hash is taken from composer.T on every pass and compared against the
                    // slot below before it is written.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    // When S is true the factory is passed to k, otherwise k0 runs; the z calls
                    // that follow pass the measure policy, local map and materialized modifier
                    // with values from androidx.compose.ui.node.k.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.k.g
                    // The key hash is only written when inserting or when it changed.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    composer.W(-489862906)
                    // Each item gets three callbacks, each rebuilt only when h reports a change to
                    // the view model or the item; the first two both come from vn.i_2 and differ
                    // only by the selector 0 or 1.
                    group.i().forEachIndexed { index, entry ->
                        val item = entry as SettingsItem
                        val primaryInvalid = composer.h(viewModel) or composer.h(item)
                        var primaryValue: Any? = composer.K()
                        if (primaryInvalid || primaryValue === empty) {
                            primaryValue = vn.i_2(viewModel, item, 0)
                            composer.h0(primaryValue)
                        }
                        val primaryAction = primaryValue as Function0<*>
                        val secondaryInvalid = composer.h(viewModel) or composer.h(item)
                        var secondaryValue: Any? = composer.K()
                        if (secondaryInvalid || secondaryValue === empty) {
                            secondaryValue = vn.i_2(viewModel, item, 1)
                            composer.h0(secondaryValue)
                        }
                        val secondaryAction = secondaryValue as Function0<*>
                        val valueInvalid = composer.h(viewModel) or composer.h(item)
                        var valueActionValue: Any? = composer.K()
                        if (valueInvalid || valueActionValue === empty) {
                            valueActionValue = androidx.compose.material3.internal.z_2(8, viewModel, item)
                            composer.h0(valueActionValue)
                        }
                        vn.w_2.c(item, primaryAction, secondaryAction, valueActionValue as Function1<*, *>, composer, 24576)
                        // Both branches open a group with W that the p(false) after them closes,
                        // so the group count stays even whichever branch runs; only the first
                        // branch calls pq.a_2.g.
                        if (l8.v_2.P(index, group.i())) {
                            composer.W(-1863673503)
                            pq.a_2.g(0, 1, composer, null)
                        } else {
                            composer.W(-1869009378)
                        }
                        composer.p(false)
                    }
                    // This p(false) matches the W opened before the loop, and p(true) comes last,
                    // after the node calls that began with a0.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }

    /** Takes the captured values in the opposite order to the primary constructor. */
    constructor(a: Int, b: Any?, c: Any?, swapped: Boolean) : this(a, c, b)

    /**
     * Selects body 5 with the two densities stored as c and b.
     */
    constructor(c: Density, b: Density) : this(5, c, b) {
        // Touches the singleton so its class is initialized.
        yp.f_2.a
    }

    /**
     * Selects body 4, whose invoke forwards c and b to sm.n_2.a_3.f.
     */
    constructor(c: sm.x_2, b: sm.t_2) : this(4, c, b) {
        // Touches the singleton so its class is initialized.
        sm.n_2.a_3
    }
}
