package styles

import graphics.ComposeColor

/** A gradient's colours: a start, an optional middle and an optional end (null: not set). */
data class GradientColors(val start: ComposeColor?, val middle: ComposeColor?, val end: ComposeColor?) {
    /** The constructor with defaults: the colours whose bits in [mask] are set stay unset. */
    constructor(start: ComposeColor?, middle: ComposeColor?, end: ComposeColor?, mask: Int) : this(
        if (mask and 1 != 0) null else start,
        if (mask and 2 != 0) null else middle,
        if (mask and 4 != 0) null else end,
    )
}
