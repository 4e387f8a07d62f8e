package defaults

/** Defaults of CompositionHelpers.textFromString. */
object TextDefaults {
    /** No font sizes to step through: the text keeps its style's size. */
    @JvmField
    val defaultIndices = IntArray(0)
}
