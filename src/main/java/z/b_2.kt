package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/** Compose's Animatable under the short name that the hand-written bodies cast to. */
typealias b_2 = Animatable<Any?, AnimationVector>

/** value */
fun Animatable<*, *>.d(): Any? = value
