/*
 * Defines one Comparator whose integer kind selects among eight orderings: a LongValueMap lookup,
 * MaterialButton state inside a toggle group, multi-field document orderings, a priority with a
 * class-name tiebreak, a Selector key, unviewed insight articles, and two wrappers that break ties
 * left by another comparator. Each branch casts target and the arguments to the types it needs, so
 * a kind paired with the wrong target fails only when compare runs. The last branch delegates to
 * another instance of this class, so instances can be chained.
 */
package androidx.compose.foundation.text.selection

import android.view.ViewGroup
import androidx.compose.ui.node.l0_2
import app.logview.InsightArticle
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.firestore.core.r_2
import com.google.firebase.firestore.model.j_2
import com.google.firebase.firestore.model.k
import com.google.firebase.firestore.model.o_2
import functions.Selector
import io.grpc.h1_2
import maps.LongValueMap
import nodes.OrderedNode
import util.comparison.Comparisons
import util.Diagnostics

/** Comparator whose ordering is chosen by [kind]; [target] holds what that ordering reads. */
class InsightsDownloadContinuation(@JvmField val target: Any?, @JvmField val kind: Int) : Comparator<Any?> {

    /**
     * Requires at least one ordering whose b equals j_2.b and throws IllegalArgumentException
     * otherwise, which includes an empty list; the list itself becomes target with kind 2.
     */
    constructor(orderings: List<r_2>) : this(
        target = run {
            var hasKey = false
            for (ordering in orderings) {
                // Once set, hasKey stays true for the rest of the loop, so the check passes if any
                // ordering matches, wherever it sits in the list.
                if (hasKey || ordering.b == j_2.b) {
                    hasKey = true
                }
            }
            if (!hasKey) {
                throw IllegalArgumentException("QueryComparator needs to have a key ordering")
            }
            orderings
        },
        kind = 2
    )

    /**
     * Wraps an existing comparator as kind 6, which falls back to node order on ties.
     */
    constructor(comparator: Comparator<Any?>) : this(comparator, 6)

    override fun compare(p0: Any?, p1: Any?): Int {
        when (kind) {
            0 -> {
                // Both arguments must be Numbers; they are compared by the values the map holds
                // for them, not by themselves.
                val first = (p0 as Number).toLong()
                val values = target as LongValueMap
                return Comparisons.compareValues(values.get(first), values.get((p1 as Number).toLong()))
            }

            1 -> {
                val first = p0 as MaterialButton
                val second = p1 as MaterialButton
                // Boolean.compareTo orders false before true, so an unchecked button sorts before
                // a checked one, since false.compareTo(true) is -1.
                val group: ViewGroup = target as MaterialButtonToggleGroup
                // Checked state first, then pressed state, then position in the group.
                var result = first.isChecked.compareTo(second.isChecked)
                // Ties on checked state fall through to pressed state, then to child index, so two distinct
                // buttons in one group never compare equal.
                if (result == 0) {
                    result = first.isPressed.compareTo(second.isPressed)
                    if (result == 0) {
                        result = group.indexOfChild(first).compareTo(group.indexOfChild(second))
                    }
                }
                return result
            }

            2 -> {
                val first = p0 as k
                val second = p1 as k
                // Orderings apply in list order, and the first nonzero result decides.
                for (ordering in target as List<*>) {
                    ordering as r_2
                    val direction = ordering.a
                    val field = ordering.b
                    // The field that matched the constructor's check is compared through first.a;
                    // every other field is read from first.e and second.e.
                    val result = if (field == j_2.b) {
                        first.a.a(second.a) * direction.a
                    } else {
                        val left = first.e.f(field)
                        val right = second.e.f(field)
                        // Both documents must contain the field; the assertion reports it when
                        // either value is null.
                        Diagnostics.assertTrue(
                            left != null && right != null,
                            "Trying to compare documents on fields that don't exist."
                        )
                        o_2.b(left, right) * direction.a
                    }
                    if (result != 0) {
                        return result
                    }
                }
                // Zero only when every ordering ties.
                return 0
            }

            3 -> {
                val priorities = target as h1_2
                val difference = priorities.d(p0) - priorities.d(p1)
                // Equal priorities fall back to comparing class names, so both arguments must be
                // non-null in that case.
                return if (difference == 0) p0!!.javaClass.name.compareTo(p1!!.javaClass.name) else difference
            }

            4 -> {
                val selector = target as Selector
                return Comparisons.compareValues(
                    selector.invoke(p0) as Comparable<*>?,
                    selector.invoke(p1) as Comparable<*>?
                )
            }

            5 -> {
                // Flagged articles that have not been viewed yet come first.
                val viewedIds = target as Set<Any?>
                val second = p1 as InsightArticle
                val secondUnviewed = !viewedIds.contains(second.id) && second.isNew
                val first = p0 as InsightArticle
                // The arguments are passed in reverse order, second's flag before first's, which
                // reverses the usual false-before-true order so that an unviewed, new article
                // sorts ahead of the others.
                return Comparisons.compareValues(secondUnviewed, !viewedIds.contains(first.id) && first.isNew)
            }

            6 -> {
                val result = (target as Comparator<Any?>).compare(p0, p1)
                return if (result == 0) {
                    // On a tie, both arguments must be OrderedNode, and their node fields decide
                    // through l0_2.e0.
                    l0_2.e0.compare((p0 as OrderedNode).node, (p1 as OrderedNode).node)
                } else {
                    result
                }
            }

            else -> {
                // Handles every kind not matched above: target must be another instance of this
                // class, and ties fall back to OrderedNode id.
                val result = (target as InsightsDownloadContinuation).compare(p0, p1)
                return if (result == 0) {
                    Comparisons.compareValues((p0 as OrderedNode).id, (p1 as OrderedNode).id)
                } else {
                    result
                }
            }
        }
    }
}
