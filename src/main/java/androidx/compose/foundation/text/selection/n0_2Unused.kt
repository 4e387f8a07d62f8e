// Branches of n0_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from n0_2.kt.
package androidx.compose.foundation.text.selection

import i1.*
import android.content.SharedPreferences
import androidx.compose.material3.f6_2
import androidx.compose.material3.jb_2
import androidx.compose.material3.kb_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.m6
import androidx.compose.material3.ua_2
import androidx.compose.material3.v7_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.settings.BedtimeReminder
import app.settings.BelmeniaSettings
import app.json.JsonFactory
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

/**
 * Two-argument function object whose behaviour is picked by the kind in a, while b and c hold the
 * captured values that each kind casts to its own type. Kinds 9 and 10 read a1 as
 * SharedPreferences and ignore a2. Every other kind reads a1 as a Composer and a2 as a Number of
 * change flags, and returns Unit.
 */
class n0_2Unused(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns from inside the when, so nothing runs after it. A cast of a1, a2, b or
     * c to the wrong type throws ClassCastException at that cast; no fallback is returned.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (a) {
            // Reads a JSON list stored under the "bedtimeReminders" key. A missing key and a null
            // parse result both fall through to b.
            10 -> {
                val original = a1 as SharedPreferences
                val stored = original.getString("bedtimeReminders", null)
                if (stored != null) {
                    val json = (c as JsonFactory).json
                    // The list serializer is built from BedtimeReminder's kotlinx.serialization
                    // serializer on each call, so the element format follows that class.
                    val listSerialized = kotlinx.serialization.builtins.ListSerializer(BedtimeReminder.serializer())
                    val parsed = json.a(stored, listSerialized)
                    // Only a non-null result of json.a is returned; a null result is handled the
                    // same as an absent key.
                    if (parsed != null) return parsed
                }
                // b is returned without a cast, so whatever was captured, null included, reaches
                // the caller.
                val fallback = b
                return fallback
            }
            // Same flow as kind 10, but for a single BelmeniaSettings value stored under the
            // "wavescapes" key.
            9 -> {
                val original = a1 as SharedPreferences
                val stored = original.getString("wavescapes", null)
                if (stored != null) {
                    val json = (c as JsonFactory).json
                    // The serializer goes through a cast to ts.a_2 before parsing. If the cast
                    // does not hold, this throws before json.a runs.
                    val parsed = json.a(stored, BelmeniaSettings.serializer() as ts.a_2)
                    if (parsed != null) return parsed
                }
                // Unlike branch 10, this cast makes a non-BelmeniaSettings fallback fail here.
                val fallback = b as BelmeniaSettings
                return fallback
            }
            8 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                // Both arguments come from the change flags. With changed = 3, N gets 1 and true;
                // with changed = 2, it gets 0 and false. When N returns false, only Q is called
                // and block is skipped.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val block = b as tr.l_2
                    val box = c as androidx.compose.material3.internal.e1
                    // The captured box is passed to block with a fixed third argument of 6. The
                    // incoming changed value is not forwarded.
                    block.invoke(box, composer, 6)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Composes content inside one node whose modifier carries semantics built from the
            // label in c.
            7 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                val label = c as String
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // label is the key here: the result of f(label), together with the
                    // Composer.Empty check, decides whether a new j1_2 is built.
                    val semObj = composer.f(label)
                    var res = composer.K()
                    // A new `j1_2` is built only when `composer.f(label)` is true or `K()` returns
                    // the `Composer.Empty` sentinel. Otherwise the earlier object is reused, so the
                    // lambda stays tied to the label it was made with.
                    if (semObj || res === Composer.Empty) {
                        // The second argument is 8 here. Kind 4 builds the same class with 4 and
                        // its message text.
                        res = androidx.compose.material3.j1_2(label, 8)
                        composer.h0(res)
                    }
                    val semLambda = res as Function1<Any?, Any?>
                    // The cached function is cast to a SemanticsPropertyReceiver extension so
                    // Modifier.semantics accepts it. false is passed as the first argument.
                    val mod = Modifier.semantics(false, semLambda as SemanticsPropertyReceiver.() -> Unit)
                    val content = b as q1.b_2
                    // Layout value from j0.p_2.d with Alignment.TopStart and false. It is later
                    // handed to the node through i1.b_2.z with k.f.
                    val box = j0.p_2.d(Alignment.TopStart, false)
                    // The hash is read before the node is opened and compared with K afterwards.
                    // The k.g setter, through a_2.u, runs only when composer.S is true or the
                    // stored value differs.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val res2 = v1.a_2.c(composer, mod)
                    val res3 = androidx.compose.ui.node.k.b
                    // Opens the node. When composer.S is true, k gets the factory k.b; otherwise
                    // k0 is called. Both paths then set the measure value, the locals, the key
                    // hash and the modifier, in that order.
                    composer.a0()
                    if (composer.S) {
                        composer.k(res3)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, box, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, res2, androidx.compose.ui.node.k.d)
                    com.google.protobuf.e1.z(0, content, composer, true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Draws a modifier chain tagged "indicator" whose lambda is built from the state in b.
            6 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                val state = b as i1.u2_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val mod = androidx.compose.ui.layout.v_2.l(Modifier, "indicator")
                    // state is the key, so m6(state, 0) is rebuilt under the same rule as in kind
                    // 7.
                    val res = composer.f(state)
                    var res2 = composer.K()
                    if (res || res2 === Composer.Empty) {
                        res2 = m6(state, 0)
                        composer.h0(res2)
                    }
                    val res3 = res2 as Function1<Any?, Any?>
                    val colors = c as f6_2
                    // The chain is applied in this order: the tagged modifier, then graphics a_2.a
                    // with the cached lambda, then foundation a_2.b with colors.c and the value of
                    // v7_2.b for h1.v_2.d. j0.p_2.a receives the chain and 0.
                    j0.p_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.ui.graphics.a_2.a(mod, res3),
                            colors.c,
                            v7_2.b(h1.v_2.d, composer)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Hands field j of the jb_2 in c, together with the content in b, to ua_2.a with 0.
            5 -> {
                val wrapper = c as jb_2
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val content = b as q1.b_2
                    val headline = wrapper.j
                    ua_2.a(headline, content, composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Shows the String in b through ua_2.d, with semantics built from the same string.
            4 -> {
                val message = b as String
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Same caching rule as kind 7, with message as the key and 4 as the second
                    // argument of j1_2.
                    val res = composer.f(message)
                    var res2 = composer.K()
                    if (res || res2 === Composer.Empty) {
                        res2 = androidx.compose.material3.j1_2(message, 4)
                        composer.h0(res2)
                    }
                    val res3 = res2 as Function1<Any?, Any?>
                    val mod = Modifier.semantics(false, res3 as SemanticsPropertyReceiver.() -> Unit)
                    // typography is field f of the i1_2 in c and goes to ua_2.d as its third
                    // argument. Every later argument is a fixed value.
                    val typography = (c as androidx.compose.material3.i1_2).f
                    ua_2.d(message, mod, typography, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262136)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Builds three nodes: an outer one measured by j0.u_2.a with Alignment.Start, a
            // weighted child that holds content, and a child aligned to Alignment.End that holds
            // action.
            2 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val me = j0.k.f
                    val content = b as q1.b_2
                    val action = c as q1.b_2
                    // me and Alignment.Start go to j0.u_2.a with 6. The result becomes the outer
                    // node's measure value, set through k.f.
                    val eal = j0.u_2.a(me, Alignment.Start, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val cm = composer.l()
                    val mod = Modifier
                    val r1 = v1.a_2.c(composer, mod)
                    val res3 = androidx.compose.ui.node.k.b
                    // All three nodes follow the same open sequence as kind 7 and reuse the
                    // factory res3.
                    composer.a0()
                    if (composer.S) {
                        composer.k(res3)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    i1.b_2.z(composer, eal, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.k.e
                    i1.b_2.z(composer, cm, setLocals)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    i1.b_2.z(composer, r1, setModifier)

                    // Weighted box holding the main content
                    val scope = j0.w_2.a
                    // scope.b gets the bare Modifier, 1.0f and false. The same scope object is
                    // later passed to content as its first argument.
                    val r4 = scope.b(mod, 1.0f, false)
                    val centered = Alignment.TopStart
                    val res7 = j0.p_2.d(centered, false)
                    val res8 = composer.T.hashCode()
                    val cm2 = composer.l()
                    val res9 = v1.a_2.c(composer, r4)
                    composer.a0()
                    if (composer.S) {
                        composer.k(res3)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, res7, setMeasurePolicy)
                    i1.b_2.z(composer, cm2, setLocals)
                    if (composer.S || composer.K() != res8) {
                        kotlin.collections.unsigned.a_2.u(res8, composer, res8, setKeyHash)
                    }
                    i1.b_2.z(composer, res9, setModifier)
                    // content receives j0.w_2.a and 6; the incoming changed value is not
                    // forwarded.
                    content.invoke(scope, composer, 6)
                    // The three a0 calls in this branch are matched by three p(true) calls. This
                    // first one comes right after content, before the action node is set up.
                    composer.p(true)

                    // Padded box at the bottom holding the action
                    val modState = androidx.compose.foundation.layout.a_2.m(
                        scope.a(mod, Alignment.End),
                        androidx.compose.material3.r1.a
                    )
                    // The action node reuses the TopStart alignment held in centered. Its modifier
                    // is scope.a(mod, Alignment.End) with the padding r1.a applied through layout
                    // a_2.m.
                    val col = j0.p_2.d(centered, false)
                    val res11 = composer.T.hashCode()
                    val cm3 = composer.l()
                    val res12 = v1.a_2.c(composer, modState)
                    composer.a0()
                    if (composer.S) {
                        composer.k(res3)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, col, setMeasurePolicy)
                    i1.b_2.z(composer, cm3, setLocals)
                    if (composer.S || composer.K() != res11) {
                        kotlin.collections.unsigned.a_2.u(res11, composer, res11, setKeyHash)
                    }
                    i1.b_2.z(composer, res12, setModifier)
                    // action is wrapped in an i_2 with 4 and passed on through q1.g_2.d with a
                    // fixed key. The two leading values come from r0_2.e and kb_2.a for h1.h_2
                    // values.
                    androidx.compose.material3.internal.j_2.b(
                        androidx.compose.material3.r0_2.e(h1.h_2.a, composer),
                        kb_2.a(h1.h_2.b, composer),
                        q1.g_2.d(-1103927529, androidx.compose.material3.i_2(action, 4), composer),
                        composer,
                        384
                    )
                    // This p(true) follows the action node, and the next one follows the outer
                    // node, which keeps the count equal to the three a0 calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Lays out content in one node whose modifier is d_2.a(Modifier, me, scroll), followed
            // by the padding values in c.
            1 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val me = androidx.compose.material3.v_2.c
                    val scroll = androidx.compose.material3.v_2.d
                    val column = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.a(Modifier, me, scroll),
                        c as androidx.compose.foundation.layout.PaddingValues
                    )
                    val cm = j0.k.d
                    val r3 = Alignment.CenterVertically
                    val content = b as q1.b_2
                    // j0.k.d and Alignment.CenterVertically go to j0.g1_2.a with 54. The result is
                    // the node's measure value.
                    val eal = j0.g1_2.a(cm, r3, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val cm2 = composer.l()
                    val r4 = v1.a_2.c(composer, column)
                    val res3 = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(res3)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, eal, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, cm2, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, r4, androidx.compose.ui.node.k.d)
                    // content gets j0.j1_2.a and 6. A single p(true) follows because only one node
                    // is opened in this branch.
                    content.invoke(j0.j1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Composes b first. It then draws two handles only when selection.h() is true, the i
            // state holds true, and the shown selection's a and b differ.
            0 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                val selection = c as s1_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    (b as q1.b_2).invoke(composer, 0)
                    // i.value is cast to Boolean, so a non-Boolean value in that state throws
                    // here. The cast is reached only when h() is true.
                    if (selection.h() && selection.i.value as Boolean) {
                        val shownSelection = selection.g()
                        // Handles are only drawn when start and end differ
                        if (shownSelection != null && shownSelection.a != shownSelection.b) {
                            // Every path keeps the W and p(false) counts equal: two of each when
                            // start is null, three of each when handles are drawn, and one of each
                            // in the two else paths.
                            composer.W(-1736225307)
                            val start = selection.g()
                            // selection.g() is read a second time here and checked for null again
                            // before its fields are used.
                            if (start == null) {
                                composer.W(2011629175)
                                composer.p(false)
                            } else {
                                composer.W(2011629176)
                                composer.W(-1736222526)
                                // One handle for the selection start, one for the end
                                val handles = listOf(true, false)
                                // handles has two entries, so the loop runs exactly twice: index 0
                                // for the start handle (true) and index 1 for the end handle
                                // (false).
                                val size = handles.size
                                for (index in 0 until size) {
                                    val isStart = handles[index]
                                    // Both cached values are keyed on isStart with g. They are
                                    // r2_2 for the observer, and l0_2 with 0 for the start or 1
                                    // for the end.
                                    val res4 = composer.g(isStart)
                                    var res5 = composer.K()
                                    val empty = Composer.Empty
                                    if (res4 || res5 === empty) {
                                        res5 = r2_2(isStart, selection)
                                        composer.h0(res5)
                                    }
                                    val observer = res5 as s0.t0_2
                                    val res6 = composer.g(isStart)
                                    var res7 = composer.K()
                                    if (res6 || res7 === empty) {
                                        res7 = if (isStart) l0_2(selection, 0) else l0_2(selection, 1)
                                        composer.h0(res7)
                                    }
                                    val lambda = res7 as Function0<Any?>
                                    // pos is field a of the chosen anchor. For example, the false
                                    // pass reads start.b.a.
                                    val pos = if (isStart) start.a.a else start.b.a
                                    // Stays 0.0f unless the current selection, its handle from
                                    // selection.d, and the layout from hdl.c are all non-null. In
                                    // that case it comes from s0.i0_2.u with the anchor's field b.
                                    var density = 0.0f
                                    if (isStart) {
                                        // The start pass and the end pass differ only in whether
                                        // anchor a or anchor b of the current selection is used.
                                        val current = selection.g()
                                        if (current != null) {
                                            val anchor = current.a
                                            val hdl = selection.d(anchor)
                                            if (hdl != null) {
                                                val offset = anchor.b
                                                val layout = hdl.c.invoke() as androidx.compose.ui.text.TextLayoutResult?
                                                if (layout != null) {
                                                    density = s0.i0_2.u(layout, offset)
                                                }
                                            }
                                        }
                                    } else {
                                        val current = selection.g()
                                        if (current != null) {
                                            val anchor = current.b
                                            val hdl = selection.d(anchor)
                                            if (hdl != null) {
                                                val offset = anchor.b
                                                val layout = hdl.c.invoke() as androidx.compose.ui.text.TextLayoutResult?
                                                if (layout != null) {
                                                    density = s0.i0_2.u(layout, offset)
                                                }
                                            }
                                        }
                                    }
                                    // box wraps the cached l0_2 function. crossed is field c of
                                    // the selection and is passed unchanged for both handles.
                                    val box = q0_2(lambda)
                                    val crossed = start.c
                                    val res8 = composer.h(observer)
                                    var res9 = composer.K()
                                    // m0_2(observer, 0) is keyed on the observer with h, so a new
                                    // observer object gives a new handler.
                                    if (res8 || res9 === empty) {
                                        res9 = m0_2(observer, 0)
                                        composer.h0(res9)
                                    }
                                    val handler = res9 as PointerInputEventHandler
                                    // Receives box, isStart, pos, crossed, 0L, density, and a
                                    // modifier from g0_2.a that binds the observer to the handler.
                                    ia.i_2.j(
                                        box, isStart, pos, crossed, 0L, density,
                                        androidx.compose.ui.input.pointer.g0_2.a(Modifier, observer, handler),
                                        composer, 0
                                    )
                                }
                                composer.p(false)
                                composer.p(false)
                            }
                            composer.p(false)
                        } else {
                            composer.W(2013602667)
                            composer.p(false)
                        }
                    } else {
                        composer.W(2013602667)
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Composes a pinned header for tabletListState when its key can be found in the list
            // returned by listState.b.
            12 -> {
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                val listState = b as n0.u_2
                val tabletListState = c as n0.t_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val list = listState.b.invoke() as n0.v_2
                    var pinnedHeader = tabletListState.c
                    val headerKey = tabletListState.a
                    // Look the item up again by key if its index no longer matches
                    if (pinnedHeader >= list.a() || list.b(pinnedHeader) != headerKey) {
                        // If e returns -1, the stored index c is left unchanged, but the local -1
                        // skips the header. Example: c = 5 with list.a() = 3 fails the bounds
                        // check; if e then returns 1, c becomes 1 and index 1 is composed.
                        pinnedHeader = list.e(headerKey)
                        if (pinnedHeader != -1) {
                            tabletListState.c = pinnedHeader
                        }
                    }
                    // Both paths open one W group and close it with p(false), so the group count
                    // is the same whether or not the header is shown.
                    if (pinnedHeader != -1) {
                        composer.W(-1664741271)
                        n0.z_2.g(list, listState.a, pinnedHeader, tabletListState.a, composer, 0)
                        composer.p(false)
                    } else {
                        composer.W(-1664505826)
                        composer.p(false)
                    }
                    // jm.a_2(tabletListState, 21) is cached keyed on tabletListState with h. It is
                    // passed with headerKey to i1.b_2.d, which runs whether or not the header was
                    // found.
                    val res = composer.h(tabletListState)
                    var res2 = composer.K()
                    if (res || res2 === Composer.Empty) {
                        res2 = jm.a_2(tabletListState, 21)
                        composer.h0(res2)
                    }
                    i1.b_2.d(headerKey, res2 as Function1<Any?, Any?>, composer)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // content receives the n0.q0_2 in c and 0. changed is used only for the N check.
            13 -> {
                val changed = (a2 as Number).toInt()
                val composer = a1 as Composer
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val content = b as q1.b_2
                    val block = c as n0.q0_2
                    content.invoke(block, composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                // Any kind not matched above, such as 3, 11 or 14, runs this branch, which casts b
                // to z0.d_2 and c to v0.g_2.
                val composer = a1 as Composer
                val changed = (a2 as Number).toInt()
                val sheetContent = b as z0.d_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val res = composer.f(sheetContent)
                    var res2 = composer.K()
                    if (res || res2 === Composer.Empty) {
                        // The value from i1.b_2.q around to.m_2(sheetContent, 24) is cached keyed
                        // on sheetContent. Its value field is read as a v0.c_2 on each call.
                        res2 = i1.b_2.q(to.m_2(sheetContent, 24))
                        composer.h0(res2)
                    }
                    val st3 = res2 as i1.u2_2
                    x0.l_2.a(c as v0.g_2, st3.value as v0.c_2, composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }

    /**
     * Secondary constructor that takes its arguments in the order c, b, a and forwards them as (a,
     * b, c). b is typed q1.b_2 here, so objects built this way always carry that type in b.
     */
    constructor(c: Any?, b: q1.b_2, a: Int) : this(a, b, c)
}
