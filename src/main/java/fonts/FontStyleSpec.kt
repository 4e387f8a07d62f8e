package fonts

import androidx.compose.ui.text.font.FontWeight

/** The faces of the app's font families, by weight. */
enum class FontStyleSpec(val weight: FontWeight) {
    BOOK(FontWeight.Normal),
    MEDIUM(FontWeight.Medium),
    BOLD(FontWeight.Bold),
}
