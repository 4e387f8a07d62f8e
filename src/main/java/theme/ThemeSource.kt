package theme

import app.holder.MutableStateHolder
import app.theme3.ValueSource

/** Where the screens read the chosen colour theme: a state that holds the current ThemeSpec (the ValueSource that Koin hands out). */
interface ThemeSource : ValueSource {
    val themeFlow: MutableStateHolder

    override fun provide(): MutableStateHolder = themeFlow
}
