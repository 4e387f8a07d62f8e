package app.layout

import dimens.DimensionConverters
import runtime.ComposerImpl
import androidx.compose.ui.unit.IntSize as ChartOffset

class ItemSizeMap {

    /**
     * Must be assigned before heightInDp is called, because reading an uninitialised lateinit
     * throws.
     */
    lateinit var sizes: Map<Any?, ChartOffset>

    // Height of the measured item for the given key, in dp; 0 when the key is absent
    fun heightInDp(key: Any, composer: ComposerImpl): Float {
        composer.startReplaceGroup(-865188020)
        val size = sizes[key]
        // The height is taken from the low 32 bits of the packed size.
        val height = DimensionConverters.toDp(if (size != null) size.height else 0, composer)
        composer.endReplaceGroup()
        return height
    }
}
