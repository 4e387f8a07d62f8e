package bundles

/** The drawable ids of the stacked backgrounds that CompositionHelpers.renderBackgrounds draws, bottom first. */
class IntArrayBundle(private val values: IntArray) {
    fun ids(): List<Int> = values.asList()
}
