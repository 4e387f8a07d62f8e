package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap

/** The animation specs that the charts share. */
object AnimationDefaults {
    /** No animation: the value jumps to its target at once. */
    val None: AnimationSpec<Float> = snap()
}
