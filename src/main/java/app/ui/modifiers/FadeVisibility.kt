package app.ui.modifiers

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import ot.MapExtensions

/** The content fades in over [animationSpec] while [visible] is true, and out when it turns false. */
fun Modifier.fadeVisibility(visible: Boolean, animationSpec: FiniteAnimationSpec<Float>): Modifier =
    MapExtensions.animatedAppearance(this, visible, animationSpec)
