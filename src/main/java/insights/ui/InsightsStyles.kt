/*
 * Supplies shared sizes, the shimmer theme, and a per-category text colour and string resource for
 * insights cards. Both category lookups branch on the enum's ordinal, so they must list the same
 * four cases in the same order.
 */
package insights.ui

import b2.*
import i1.*
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import androidx.compose.ui.graphics.Color
import app.logview.InsightArticle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.BlendMode
import com.valentinilk.shimmer.ShimmerTheme as h_2
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * Sizes, shimmer theme and category helpers for the insights cards.
 */
object InsightsStyles {
    /**
     * InsightsCardBody passes this to d_2.o as the badge size.
     */
    @JvmField
    val rowHeight: Float = 48f

    @JvmField
    val chipHeight: Float = 56f

    /**
     * Colour stops use 0.0, 0.2 and 0.0 on Color.White, so the highlight peaks mid-gradient. 20 replaces
     * the second default, and the rest are kept.
     */
    @JvmField
    val shimmerConfig: h_2 = run {
        val defaults = defaultShimmerTheme
        val base = Color.White.value.toLong()
        val colors = listOf(
            Color(Color.b(0.0f, base).toULong()),
            Color(Color.b(0.2f, base).toULong()),
            Color(Color.b(0.0f, base).toULong())
        )
        // copy keeps every other field of defaultShimmerTheme and replaces only the blend mode,
        // with Hardlight, and the shader colours, with the list above.
        defaults.copy(blendMode = BlendMode.Hardlight, shaderColors = colors)
    }

    @JvmStatic
    fun categoryColor(category: InsightArticle.Category, composer: Composer): Long {
        // Ordinals 0 to 3 map to categoryColorA through categoryColorD from
        // ThemeUtils.localColors, so reordering Category's constants swaps colours; each branch
        // opens its own W with a distinct key and closes it with p(false).
        return when (category.ordinal) {
            0 -> {
                composer.W(-178094351)
                val color = (composer.j(ThemeUtils.localColors) as ThemeColorsAdapter).categoryColorA
                composer.p(false)
                color
            }
            1 -> {
                composer.W(-178092333)
                val color = (composer.j(ThemeUtils.localColors) as ThemeColorsAdapter).categoryColorB
                composer.p(false)
                color
            }
            2 -> {
                composer.W(-178090220)
                val color = (composer.j(ThemeUtils.localColors) as ThemeColorsAdapter).categoryColorC
                composer.p(false)
                color
            }
            3 -> {
                composer.W(-178088042)
                val color = (composer.j(ThemeUtils.localColors) as ThemeColorsAdapter).categoryColorD
                composer.p(false)
                color
            }
            else -> { composer.W(-178095906); composer.p(false); throw NoWhenBranchMatchedException() }
        }
    }

    @JvmStatic
    fun categoryStringRes(category: InsightArticle.Category): Int {
        // Uses the same ordinal order as categoryColor; a fifth constant, with ordinal 4, falls to
        // else and throws NoWhenBranchMatchedException in both functions.
        return when (category.ordinal) {
            0 -> 2131952613
            1 -> 2131953280
            2 -> 2131953323
            3 -> 2131951971
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
