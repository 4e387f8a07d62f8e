package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.alphaOnPress

/**
 * The composed-modifier factory (Modifier.composed's body: receiver, composer, changed) that fades a
 * button to [pressedAlpha] while pressed (app.theme.alphaOnPress).
 */
@Suppress("UNCHECKED_CAST")
class ButtonModifierFactory(private val pressedAlpha: Float) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val body: @Composable Modifier.() -> Modifier = { alphaOnPress(pressedAlpha) }
        return (body as (Modifier, Composer, Int) -> Modifier).invoke(modifier, composer, 0)
    }
}
