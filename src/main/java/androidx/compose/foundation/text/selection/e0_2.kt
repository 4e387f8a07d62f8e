/*
 * Computes a new selection d0_2 from a context c1_2, with the strategy chosen by the integer a.
 * Modes 0, 1 and 2 build the selection outright. Any other value adjusts the previous selection by
 * recomputing one endpoint, and keeps the previous selection when that endpoint's anchor is
 * unchanged. When the result is collapsed on a single non-empty item, the moving endpoint is
 * replaced with one derived from s0.i0_2.p or s0.i0_2.s.
 */
package androidx.compose.foundation.text.selection

import kotlin.jvm.internal.Ref

class e0_2(@JvmField val a: Int) {

    fun a(context: c1_2): d0_2 {
        when (a) {
            // Mode 0 takes both endpoints directly from k() and h(), and marks the selection
            // crossed only when i() reports CROSSED.
            0 -> return d0_2(context.k().a(context.k().c), context.h().a(context.h().d), context.i() == CrossStatus.CROSSED)
            1 -> return la.l_2.g(context, f0_2.c)
            2 -> return la.l_2.g(context, f0_2.b)
            else -> {
                // With no previous selection, this mode falls back to what mode 1 produces.
                val previous = context.c()
                var selection: d0_2
                if (previous == null) {
                    selection = la.l_2.g(context, f0_2.c)
                } else {
                    selection = previous
                    var previousAnchor: c0_2 = previous.b
                    var start: c0_2 = previous.a
                    val newAnchor: c0_2
                    val end: c0_2
                    // When a() is true the start moves: it is recomputed from the old start, the
                    // old end is kept, and the old start becomes the anchor compared below.
                    // Otherwise only the end is recomputed and compared with the old end.
                    if (context.a()) {
                        newAnchor = la.l_2.h(context, context.k(), start)
                        end = previousAnchor
                        previousAnchor = start
                        start = newAnchor
                    } else {
                        end = la.l_2.h(context, context.h(), previousAnchor)
                        newAnchor = end
                    }
                    // An unchanged anchor keeps the previous selection
                    if (newAnchor != previousAnchor) {
                        // The result is crossed when i() is CROSSED, or when it is COLLAPSED and
                        // start.b is greater than end.b; for example, COLLAPSED with start.b 7 and
                        // end.b 3 gives crossed.
                        selection = d0_2(
                            start,
                            end,
                            context.i() == CrossStatus.CROSSED || context.i() == CrossStatus.COLLAPSED && start.b > end.b
                        )
                        val startPoint = selection.a
                        val endPoint = selection.b
                        val isCollapsed: Boolean
                        // Points with the same c are collapsed only at equal b. Across different
                        // c, the point picked by the crossed flag (start if crossed, end
                        // otherwise) must sit at b 0. The other point must equal the length of
                        // d()'s text, and every item visited by j() must have empty text.
                        if (startPoint.c == endPoint.c) {
                            isCollapsed = startPoint.b == endPoint.b
                        } else {
                            val crossed = selection.c
                            if ((if (crossed) startPoint else endPoint).b == 0) {
                                val otherPoint = if (crossed) endPoint else startPoint
                                if (context.d().f.a.a.b.length == otherPoint.b) {
                                    // e1 in mode 0 clears this flag for any visited item whose
                                    // text is non-empty.
                                    val allEmpty = Ref.BooleanRef()
                                    allEmpty.element = true
                                    context.j(e1(allEmpty, 0))
                                    isCollapsed = allEmpty.element
                                } else {
                                    isCollapsed = false
                                }
                            } else {
                                isCollapsed = false
                            }
                        }
                        if (isCollapsed) {
                            val text = context.b().f.a.a.b
                            // The adjustment applies only when m() is at most 1, a previous
                            // selection exists, and b()'s text is non-empty.
                            if (context.m() <= 1 && context.c() != null && text.length != 0) {
                                val b0 = context.b()
                                val b1 = b0.f.a.a.b
                                val c = b0.c
                                val length = b1.length
                                // At offset 0 the new point comes from p(0, text), and at offset
                                // equal to length it comes from s(length, text). Only the moving
                                // side gets a new point: start when a() is true, end otherwise.
                                if (c == 0) {
                                    val p = s0.i0_2.p(0, b1)
                                    selection = if (context.a()) {
                                        d0_2.a(selection, la.l_2.l(selection.a, b0, p), null, true, 2)
                                    } else {
                                        d0_2.a(selection, null, la.l_2.l(selection.b, b0, p), false, 1)
                                    }
                                } else if (c == length) {
                                    val s = s0.i0_2.s(length, b1)
                                    selection = if (context.a()) {
                                        d0_2.a(selection, la.l_2.l(selection.a, b0, s), null, false, 2)
                                    } else {
                                        d0_2.a(selection, null, la.l_2.l(selection.b, b0, s), true, 1)
                                    }
                                } else {
                                    val handlesCrossed = context.c()?.c ?: false
                                    // Between the ends, the direction is a() xor the previous
                                    // crossed flag. For example, a() true with an uncrossed
                                    // previous selection uses s(c, text), while a() true with a
                                    // crossed previous selection uses p(c, text).
                                    val s2 = if (context.a() xor handlesCrossed) s0.i0_2.s(c, b1) else s0.i0_2.p(c, b1)
                                    selection = if (context.a()) {
                                        d0_2.a(selection, la.l_2.l(selection.a, b0, s2), null, handlesCrossed, 2)
                                    } else {
                                        d0_2.a(selection, null, la.l_2.l(selection.b, b0, s2), handlesCrossed, 1)
                                    }
                                }
                            }
                        }
                    }
                }
                return selection
            }
        }
    }
}
