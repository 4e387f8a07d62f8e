package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of a personal goal's tiers, as the colour resources good_green, medium_yellow and
 * bad_red give them to the views.
 */
object TierColors {
    val good = Color(0xFF4CC38A)
    val okay = Color(0xFFF2C94C)
    val bad = Color(0xFFEB5757)
}
