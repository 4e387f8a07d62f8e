package app.ui.modifier

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

/**
 * The content fades in while [visible] is true and out when it turns false, over [animationSpec];
 * it keeps its place in the layout either way.
 */
fun Modifier.animateVisibility(visible: Boolean, animationSpec: FiniteAnimationSpec<Float>): Modifier =
    composed {
        val shown = animateFloatAsState(if (visible) 1f else 0f, animationSpec, label = "visibility")
        alpha(shown.value)
    }
