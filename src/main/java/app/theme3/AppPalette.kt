package app.theme3

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import theme.ScreenColors

/** The screens' colours where no composition is at hand (parameter defaults, chart styles): Default is the app's set. */
object AppPalette {
    @JvmField
    val Default = ScreenColors()
}

/** The size of the round close button (DefaultButton). */
fun defaultButtonModifier(): Modifier = Modifier.size(AppDimens.closeButtonSize)
