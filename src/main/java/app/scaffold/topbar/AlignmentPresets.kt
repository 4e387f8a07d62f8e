package app.scaffold.topbar

/**
 * The alignments that a border layout's children name; each preset in Rtl aligns like the opposite
 * one in Ltr (StartAlignment).
 */
object AlignmentPresets {
    val Start: Alignment = StartAlignment(0)
    val End: Alignment = StartAlignment(1)
}
