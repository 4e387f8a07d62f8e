package theme

import app.holder.MutableStateHolder

/** Where the screens read the chosen colour theme: a state that holds the current ThemeSpec. */
interface ThemeSource {
    val themeFlow: MutableStateHolder
}
