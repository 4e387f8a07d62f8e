/*
 * Pairs a start and an end value with a flag saying whether the selection handles are crossed.
 */
package androidx.compose.foundation.text.selection

internal data class Selection(
    @JvmField val start: c0_2,
    @JvmField val end: c0_2,
    @JvmField val handlesCrossed: Boolean
)
