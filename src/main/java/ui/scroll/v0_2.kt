/*
 * Runs animateColorAsState on the given composer through app.util2.composeAt and returns the state
 * untyped. The packed Long is turned into a Color, and a null label falls back to
 * "ColorAnimation".
 */
package ui.scroll

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState at the composer's place; the arguments whose bits are set in defaults stay at their defaults. */
object v0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(color: Long, animationSpec: Any?, label: String?, composer: Composer, changed: Int, defaults: Int): State<Any?> {
        var state: State<Color>? = null
        app.util2.composeAt(composer) {
            // With no spec given, the library's default animation spec is used.
            state = if (animationSpec != null) {
                animateColorAsState(Color(color.toULong()), animationSpec as AnimationSpec<Color>, label ?: "ColorAnimation")
            } else {
                animateColorAsState(Color(color.toULong()), label = label ?: "ColorAnimation")
            }
        }
        return state as State<Any?>
    }
}
