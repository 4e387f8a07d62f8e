package app.navigation

import app.lambda.LinkPattern

/**
 * Returns true for keys that are not among [LinkPattern.argumentNames] of [owner].
 */
internal class KeyNotInFilter(
    private val owner: LinkPattern,
    private val kind: Int,
) :
    Function1<Any?, Boolean> {
    /**
     * Both kinds give the same result. Any non-zero kind uses the second form.
     */
    override fun invoke(p1: Any?): Boolean = when (kind) {
        0 -> !owner.argumentNames().contains(p1 as String)
        else -> (p1 as String) !in (owner.argumentNames())
    }
}
