/*
 * Turns a ColorThemeOption into a ThemeSpec made of a gradient brush, a packed colour, an id and
 * two four-colour lists. Everything is computed once in init, and option.resolve(context) runs
 * before any of the option's values are read. Later changes to the option are not reflected, which
 * is why ThemeProvider builds a new palette for each option.
 */
package theme

import android.content.Context
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.dorbenor.app.model.ColorThemeOption
import common.Gradients
import app.theme3.AppColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.theme.ThemeSpec

class ColorThemePalette(context: Context, option: ColorThemeOption) : ThemeSpec {
    val gradient: Brush
    val colorValue: Long
    private val themeIdValue: Int
    val accentColors: ImmutableList<Color>
    val surfaceColors: ImmutableList<Color>

    /**
     * Both getId and getKey return option.id.
     */
    override fun getId(): Int = themeIdValue

    override fun getKey(): Int = themeIdValue

    val themeId: Int
        get() = themeIdValue

    init {
        option.resolve(context)
        val gradientColors: List<Int> = option.gradientColors
        // Drops the first colour resource, reverses the rest and resolves each one. Example: [a,
        // b, c, d] becomes [d, c, b]. An empty list makes subList throw.
        gradient = Gradients.fromColors(
            gradientColors.subList(1, gradientColors.size).reversed()
                .map { Color(ContextCompat.getColor(context, it)) },
            0.0f,
            0.0f,
            14,
        )
        colorValue = option.colorValue
        themeIdValue = option.id
        val ordinal = option.ordinal
        // Options with ordinal 0, 4 or 5 get the second list; every other ordinal gets the first.
        accentColors =
            if (ordinal != 0 && ordinal != 4 && ordinal != 5) {
                persistentListOf(
                    Color(4293699236L),
                    Color(4293190138L),
                    Color(4286865891L),
                    Color(4287315815L),
                )
            } else {
                persistentListOf(
                    Color(4294428834L),
                    Color(4291425023L),
                    Color(4284324840L),
                    Color(4285540289L),
                )
            }
        // These colours come from AppColors.Default and are the same for every option: background
        // twice, then surface twice.
        surfaceColors = with(AppColors.Default) {
            persistentListOf(
                Color(background.toULong()),
                Color(background.toULong()),
                Color(surface.toULong()),
                Color(surface.toULong()),
            )
        }
    }

    /** The theme's gradient, colour (packed) and colour lists, as the screens read a theme. */
    override fun getBrush(): Brush = gradient

    /**
     * Passes colorValue through Color and returns the packed value as a Long.
     */
    override fun getSolidColor(): Long = Color(colorValue).value.toLong()

    override fun getGradientPrimary(): ImmutableList<Color> = accentColors

    override fun getGradientSecondary(): ImmutableList<Color> = surfaceColors
}
