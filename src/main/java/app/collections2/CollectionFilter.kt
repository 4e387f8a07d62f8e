/*
 * Turns a collection into a one-argument function picked by type: 0, 2 and 3 test membership, 1
 * fills a Bundle, and any other value trims a mutable list to the collection.
 */
package app.collections2

import android.os.Bundle

class CollectionFilter(
    val collection: Collection<Any?>,
    // selects which operation invoke performs
    val type: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(any: Any?): Any? {
        return when (type) {
            0 -> collection.contains(any)
            // Writes the elements joined by comma and space under "survey_purpose", e.g. [a, b]
            // gives "a, b", and returns Unit.
            1 -> {
                (any as Bundle).putString("survey_purpose", collection.joinToString(", "))
                Unit
            }
            2 -> collection.contains(any)
            3 -> collection.contains(any)
            else -> (any as MutableList<Any?>).retainAll(collection)
        }
    }
}
