/*
 * Builds a scale modifier for a lazy-list item from the item's scroll fraction, or from 1 when
 * fractions are disabled.
 */
package ui.animation

import app.ui.shadow.EffectLambda
import lazylist.LayoutState
import util.BundleArgs
import androidx.compose.ui.Modifier

class LazyListScaleModifier(val lazyListState: LayoutState, val fractionEnabled: Boolean) {

    fun applyScale(index: Int, transform: (Float) -> Number, modifier: Modifier): Modifier {
        val scrollProgress = if (fractionEnabled) {
            val progress = BundleArgs.scrollFraction(index, lazyListState.scrollPosition())
            progress
        } else 1f
        // The transform turns the fraction into the scale. With fractions off it receives 1f, so
        // an identity transform gives a scale of 1.
        val value = transform(scrollProgress).toFloat()
        return androidx.compose.ui.graphics.a_2.a(modifier, EffectLambda(transform, value, 1))
    }
}
