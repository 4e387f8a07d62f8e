/*
 * Adapts a ThemeSpec to the AppColors type: every ThemeSpec member is delegated to the wrapped
 * colorTheme, and the class adds derived values such as Compose colours, icon and category tints
 * and text-field colours. ThemeUtils.ThemedScaffold builds one for each ThemeSpec value and
 * provides it through LocalAppColors.
 */
package app.theme3

import b2.*
import i1.*
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.r0_2
import androidx.compose.material3.w6
import androidx.compose.material3.a
import androidx.compose.ui.graphics.Color
import app.theme.ThemeSpec as b_2
import androidx.compose.runtime.Composer

class ThemeColorsAdapter(val colorTheme: b_2) : AppColors(), b_2 by colorTheme {

    /**
     * Read once at construction, so later changes to primary do not reach this field;
     * secondaryColor works the same way.
     */
    val primaryColor = primary

    val secondaryColor = secondary

    /** The highlight colour (highlightText) as a Compose colour. */
    val highlight: androidx.compose.ui.graphics.Color
        get() = androidx.compose.ui.graphics.Color(highlightText)

    /**
     * Read from the wrapped spec on every access, and null whenever the spec's id is.
     */
    val iconId: Int?
        get() = colorTheme.id

    /** The soundscape mixer's heart tints: grey while the mix can't be saved, red once it is. */
    @JvmField val iconDisabled: Long = textGray

    /**
     * A fixed colour, the same for every theme.
     */
    @JvmField val iconFavorite: Long = graphics.PaintFactory.colorFromLong(0xFFE57373L)

    /** The insights cards' category label colours, by category ordinal (InsightsStyles.categoryColor). */
    @JvmField val categoryColorA: Long = categoryColor0

    @JvmField val categoryColorB: Long = categoryColor1

    @JvmField val categoryColorC: Long = categoryColor2

    @JvmField val categoryColorD: Long = categoryColor3

    /**
     * Gets base text-field colours from the current ColorScheme local, then passes Unspecified in
     * each slot it leaves to the base. It puts the theme's solid colour in four slots, two of them
     * after Color.b with 0.66. It puts primaryColor in one slot, textGray in two and null in one.
     */
    fun createColorScheme(composer: Composer): TextFieldColors {
        val themeColor = colorTheme.solidColor
        val themeColorFaded = Color.b(0.66f, colorTheme.solidColor)
        val accentColor = colorTheme.solidColor
        val accentColorFaded = Color.b(0.66f, colorTheme.solidColor)
        val unspecified = Color.Unspecified.value.toLong()
        val baseColors = w6.c(composer.j(r0_2.a) as ColorScheme, composer)
        val gray = textGray
        return baseColors.a(
            unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, null, accentColor, accentColorFaded, unspecified, gray, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, themeColor,
            primaryColor, themeColorFaded, gray, unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
            unspecified, unspecified, unspecified,
        )
    }

    /** The buttons' gradient: the primary gradient, as ScreenColors.buttonGradient gives it. */
    val buttonColor: styles.GradientColors get() = primaryGradient
}

