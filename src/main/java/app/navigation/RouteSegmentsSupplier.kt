package app.navigation

import app.lambda.LinkPattern
import app.text.StringReflectorWrapper

/**
 * Builds a [LinkPattern] from [input], or splits [input] into its non-empty segments.
 */
internal class RouteSegmentsSupplier(
    private val input: String,
    private val kind: Int,
) :
    Function0<Any?> {
    /**
     * Kind 0 builds a LinkPattern from input alone. Any other kind returns a mutable list of split
     * pieces with empty strings dropped.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LinkPattern(
            input,
            null,
            null
        )
        else -> StringReflectorWrapper.separator.split(input)
            .filterTo(mutableListOf()) { (it as String).isNotEmpty() }
    }
}
