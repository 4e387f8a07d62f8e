/*
 * Holds one tier's good, okay and bad ranges and picks a color for a value.
 */
package app.logview

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import app.theme.TierColors

data class PersonalGoalConfigTier(
    val good: Condition2,
    val okay: Between,
    val bad: Condition2
) {
    val tiers = listOf(good, okay, bad)

    /** The okay range under the name that the charts use. */
    val medium: Between get() = okay

    /**
     * Checks good, then okay, then bad, so a value that matches several ranges takes the first
     * color. A value that matches none gets the palette fallback.
     */
    fun classify(value: Double): Color {
        return when {
            good.matches(value) -> TierColors.good
            okay.matches(value) -> TierColors.okay
            bad.matches(value) -> TierColors.bad
            else -> ThemeColors.palette.fallback
        }
    }
}
