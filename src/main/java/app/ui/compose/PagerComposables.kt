/*
 * Draws a row of circles that follow a pager's scroll position, and supplies a remembered
 * TextStyleHolder to picker content through a composition local. pagerWithScale reads PagerState
 * while drawing and blends size and color between neighbouring pages. timePickerSection gets its
 * holder from rememberPickerState, which calls the holder's dispose when it leaves the
 * composition.
 */
package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.holder.TextStyleHolder
import kotlin.math.abs

object PagerComposables {

    // Page indicator: one dot per page, sized to fit all dots in a row.
    @Composable
    fun pagerWithScale(
        pagerState: PagerState,
        modifier: Modifier,
        spec: PagerScaleSpec = run {
            val selectedColor = LocalContentColor.current
            val unselectedColor = selectedColor.copy(alpha = 0.5f)
            // Remembered so the lambda keeps its identity and the keyed remember below does not
            // build a new spec on each recomposition; fraction 1 gives scale 1, fraction 0 gives
            // 0.5.
            val unselectedScale: (Float) -> Float = remember { { fraction -> 0.5f + 0.5f * fraction } }
            remember(4.dp, 4.dp, selectedColor, unselectedColor, unselectedScale) {
                PagerScaleSpec(4.dp, 4.dp, selectedColor, unselectedColor, unselectedScale)
            }
        }
    ) {
        // With the default 4dp size and spacing each slot is 12dp, and five pages give a 56dp
        // canvas because the last spacing is dropped.
        val totalItemWidth = spec.itemSize * 2f + spec.itemSpacing
        val currentScrollDp = pagerState.pageCount * totalItemWidth - spec.itemSpacing
        Box(modifier) {
            Canvas(Modifier.width(currentScrollDp).height(spec.itemSize * 2f)) {
                // Read inside the draw block; for example, page 1 with an offset of 0.3 gives 1.3.
                val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                for (page in 0 until pagerState.pageCount) {
                    // At position 1.3, page 1 gets 0.7, page 2 gets 0.3 and page 0 is clamped to
                    // 0, so at most two circles are partly selected.
                    val fraction = (1f - abs(page - position)).coerceIn(0f, 1f)
                    // A fully selected circle has a 4dp radius and fills the 8dp-high canvas,
                    // while an unselected one has 2dp; centers sit at 12dp times page plus 4dp.
                    drawCircle(
                        color = lerp(spec.unselectedColor, spec.selectedColor, fraction),
                        radius = spec.itemSize.toPx() * spec.unselectedScale(fraction),
                        center = Offset((totalItemWidth * page + spec.itemSize).toPx(), size.height / 2)
                    )
                }
            }
        }
    }

    // Provides a remembered holder to the content through the given composition local.
    @Composable
    fun timePickerSection(
        modifier: Modifier,
        textStyle: ProvidableCompositionLocal<TextStyleHolder>,
        content: @Composable (MutableState<Any?>) -> Unit
    ) {
        // Starts as null and keeps its value across recompositions; it is handed to content
        // unchanged.
        val styleHolder = remember { mutableStateOf<Any?>(null) }
        val modifiedHolder = rememberPickerState {}
        CompositionLocalProvider(textStyle provides modifiedHolder) {
            Box(modifier) {
                content(styleHolder)
            }
        }
    }

    // Remembers a holder per content lambda and releases it when it leaves the composition.
    @Composable
    fun rememberPickerState(content: @Composable () -> Unit): TextStyleHolder {
        val holder = remember(content) { TextStyleHolder(content) }
        // Keyed on the holder, so a replaced holder or one leaving the composition has dispose
        // called.
        DisposableEffect(holder) {
            onDispose { holder.dispose() }
        }
        return holder
    }

    fun scaleModifier(modifier: Modifier, scale: Float): Modifier {
        // The scale value becomes the blur radius in dp, so 2f blurs by 2dp.
        return modifier.blur(scale.dp)
    }
}
