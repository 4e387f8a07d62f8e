/*
 * Writable map entry with two modes set by the constructor. Kind 0 holds the value and writes
 * through an iterator's backing map. Kind 1 holds a ValueTriple and puts each updated triple into
 * a given map.
 */
package persistentmap

import app.util.ValueTriple

class MutableMapEntry : MapEntry, MutableMap.MutableEntry<Any?, Any?> {
    constructor(parentIterator: ParentIterator, key: Any?, value: Any?) : super(key, value) {
        this.iterator = parentIterator
        this.mut = value
        this.kind = 0
    }

    constructor(mutableMap: MutableMap<Any?, Any?>, key: Any?, links: ValueTriple) : super(key, links.first) {
        this.iterator = mutableMap
        this.mut = links
        this.kind = 1
    }

    private val iterator: Any
    /**
     * Because value reads this field, the equals and hashCode inherited from MapEntry follow each
     * setValue.
     */
    private var mut: Any?
    private val kind: Int

    override val value: Any?
        get() = when (this.kind) {
            0 -> mut
            else -> (this.mut as ValueTriple).first
        }

    override fun setValue(newValue: Any?): Any? {
        when (this.kind) {
            0 -> {
                val oldValue: Any? = mut
                mut = newValue

                // write through to the backing map and keep the iterator's position valid
                val iter = (this.iterator as ParentIterator).state as IteratorState
                val map = iter.storage
                val keyVal = this.key
                // When the key is gone from the map, the map is left untouched and only this
                // entry's own value changes.
                if (map.containsKey(keyVal)) {
                    val hasNext = iter.hasNextValue
                    if (hasNext) {
                        if (!hasNext) {
                            throw NoSuchElementException()
                        }
                        // The element under the iterator's current cursor goes to updateNode with
                        // its hash, 0 for null, and with the root the map has after the put.
                        val step = iter.path[iter.index]
                        val nodeVal = step.buffer[step.index]
                        map.put(keyVal, newValue)
                        iter.updateNode(nodeVal?.hashCode() ?: 0, map.root, nodeVal, 0, 0, false)
                    } else {
                        map.put(keyVal, newValue)
                    }
                    // Read after the put, so the iterator state holds a count that includes this
                    // entry's own write.
                    iter.modCount = map.modCount
                }
                return oldValue
            }
            else -> {
                val typedVal = mut as ValueTriple
                val previousFirst = typedVal.first

                // Only first is replaced while second and third carry over; the new triple is both
                // kept here and put under the key.
                val entry = ValueTriple(newValue, typedVal.second, typedVal.third)
                mut = entry

                (this.iterator as MutableMap<Any?, Any?>).put(this.key, entry)
                return previousFirst
            }
        }
    }
}
