/*
 * Two-argument equality predicates for comparing tries; the kind fixed in each of the companion's
 * eight shared instances picks the rule.
 */
package persistentmap

import app.util.ValueTriple

class EntryMatcher(private val kind: Int): (Any?, Any?) -> Boolean {
    override fun invoke(left: Any?, right: Any?): Boolean =
        when (this.kind) {
            // Other kinds read right as a ValueTriple and compare left with its first, throwing
            // ClassCastException if right is not one.
            2, 3, 4, 5 -> left == right
            else -> left == (right as ValueTriple).first
        }

    companion object {
        val keyEquality = EntryMatcher(0)
        val entryKeyEquality = EntryMatcher(1)

        val objectEquality = EntryMatcher(2)
        val mapObjectEquality = EntryMatcher(3)
        val nodeObjectEquality = EntryMatcher(4)

        val valueEquality = EntryMatcher(5)
        val entryValueEquality = EntryMatcher(6)
        val nodeValueEquality = EntryMatcher(7)
    }
}
