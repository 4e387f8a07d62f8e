package app.collections2

import java.util.NoSuchElementException

/**
 * An iterator over an array, or over a single element.
 */
class ArrayIterator<T: Any?>: AbstractIndexedIterator<T> {
    // is the source an array (0) or the element itself (1)?
    val type: Int

    // the array for type 0, the element itself for type 1
    val source: Any?

    constructor(buffer: Array<T>, offset: Int, length: Int) : super(offset, length, 0) {
        type = 0

        source = buffer
    }

    /**
     * The element counts as one item starting at index.
     */
    constructor(element: T, index: Int) : super(index, 1, 0) {
        type = 1

        source = element
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T =
        if (type == 0) {
            // Check before indexing so that running past the end throws NoSuchElementException.
            if (!hasNext()) throw NoSuchElementException()
            (source as Array<T>)[index++]
        } else {
            if (!hasNext()) throw NoSuchElementException()
            // index still moves so hasNext and hasPrevious keep tracking the position.
            index++
            source as T
        }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T =
        if (type == 0) {
            // The pre-decrement returns the element just before the current position.
            if (!hasPrevious()) throw NoSuchElementException()
            (source as Array<T>)[--index]
        } else {
            if (!hasPrevious()) throw NoSuchElementException()
            index--
            source as T
        }
}
