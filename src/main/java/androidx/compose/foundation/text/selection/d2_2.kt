/*
 * Keeps a registry of selectable entries: a list b, an id collection c, an atomic counter d seeded
 * with initialId, and observable state k holding a map keyed by Long. Callers read the map through
 * a(), get the list in order through c(), remove an entry through d(), and forward position
 * updates through b() to handler g.
 */
package androidx.compose.foundation.text.selection

import androidx.collection.LongObjectMap
import androidx.collection.emptyLongObjectMap
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.runtime.MutableState

class d2_2(initialId: Long) {

    /**
     * Records whether b is already in order; c() sets it after sorting, and while it stays true
     * later calls return b without sorting again.
     */
    @JvmField
    var a = false

    @JvmField
    var e: j0_2? = null

    @JvmField
    var f: l1_2? = null

    @JvmField
    var g: m1_2? = null

    @JvmField
    var h: l0_2? = null

    @JvmField
    var i: j0_2? = null

    @JvmField
    var j: j0_2? = null

    @JvmField
    val b = ArrayList<Any?>()

    @JvmField
    val c = w.h0_2()

    @JvmField
    val d = AtomicLong(initialId)

    /**
     * Starts as an empty LongObjectMap, and a() casts the value back to LongObjectMap, so any
     * value stored here must remain one.
     */
    @JvmField
    val k: MutableState<Any?> = i1.b_2.t(emptyLongObjectMap<Any?>())

    companion object {
        @JvmField
        val l = le.j_2(26, an.a_2(1), a8.b_2(15))
    }

    fun a(): LongObjectMap<*> {
        return k.value as LongObjectMap<*>
    }

    /**
     * Maps both positions through the handler's delegate, tells it which handle moves, and returns
     * the delegate's result; with no handler g set it returns true.
     */
    fun b(layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates, previousPosition: Long, position: Long, previousSelectionAdjustment: e0_2, isStartHandle: Boolean): Boolean {
        val handler = g
        if (handler != null) {
            val delegate = handler.a
            val startPosition = delegate.b(layoutCoordinates, previousPosition)
            val endPosition = delegate.b(layoutCoordinates, position)
            delegate.l(isStartHandle)
            return delegate.o(startPosition, endPosition, false, previousSelectionAdjustment)
        }
        return true
    }

    fun c(layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates): ArrayList<Any?> {
        val isSorted = a
        val selectables = b
        if (!isSorted) {
            val selector = an.c_2(layoutCoordinates, 2)
            selectables.sortWith(c2_2(selector, 0))
            a = true
        }
        return selectables
    }

    /**
     * Removal happens only when c.a accepts the id; then the entry leaves b, c.g receives the id,
     * and callback j, if set, is told which id was removed.
     */
    fun d(selectable: p_2) {
        val id = selectable.a
        val ids = c
        if (ids.a(id)) {
            b.remove(selectable)
            val removedId = selectable.a
            ids.g(removedId)
            val onRemoved = j
            onRemoved?.invoke(removedId)
        }
    }
}
