package com.dorbenor.app.ui.sounds

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The content slides in from its own width to the right while [visible] is true, and back out when it
 * turns false, over [animationSpec].
 */
fun Modifier.animateVisibilityHorizontally(visible: Boolean, animationSpec: FiniteAnimationSpec<Float>): Modifier =
    composed {
        val shown = animateFloatAsState(if (visible) 1f else 0f, animationSpec, label = "slide")
        graphicsLayer { translationX = (1f - shown.value) * size.width }
    }
