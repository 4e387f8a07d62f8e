package chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.ui.CircularProgressIndicatorItem
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import trackui.ChartStyle

/**
 * Rings, one a value, each drawn to its end angle in its colour with the alpha of the same index in [valuesAlpha]
 * (full where there is none), growing to their angles with [animationSpec]; [label] sits in the middle.
 */
@Composable
fun ProgressChart(
    values: ImmutableList<CircularProgressIndicatorItem>,
    modifier: Modifier,
    valuesAlpha: ImmutableCollection<Float>,
    style: ChartStyle,
    animationSpec: AnimationSpec<Float>,
    label: @Composable () -> Unit,
) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(values) { progress.animateTo(1f, animationSpec) }
    Box(modifier.size(style.size), contentAlignment = Alignment.Center) {
        values.forEachIndexed { index, value ->
            CircularProgressIndicator(
                progress = { value.endAngle / 360f * progress.value },
                modifier = Modifier.size(style.size),
                color = Color(value.color.toULong()).copy(alpha = valuesAlpha.elementAtOrNull(index) ?: 1f),
                trackColor = Color.Transparent,
            )
        }
        label()
    }
}
