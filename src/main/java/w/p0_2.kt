package w

import androidx.collection.MutableScatterMap

/**
 * androidx.collection's MutableScatterMap under the short names that the tree's hand-written bodies
 * call: [a] containsKey, [d] get, [m] set, [g] clear.
 */
class p0_2 {
    private val map = MutableScatterMap<Any?, Any?>()

    fun a(key: Any?): Boolean = map.containsKey(key)

    fun d(key: Any?): Any? = map[key]

    fun m(key: Any?, value: Any?) {
        map[key] = value
    }

    fun g() = map.clear()
}

