package com.dorbenor.app.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.items.Item
import catalog.ItemCatalog
import com.dorbenor.app.R

/**
 * The app's colour themes, stored in the settings by [value]. [colorValue] is the theme's colour as
 * a Compose colour value; [backgroundRes] is the same colour as a resource, for views. The first
 * entry is the default. ColorThemePalette picks its accent colours by ordinal (0, 4 and 5 share a
 * set), so the order stays.
 */
enum class ColorThemeOption(
    val value: Int,
    @StringRes val title: Int,
    val colorValue: Long,
    @ColorRes val backgroundRes: Int,
    @ColorRes val gradientTopRes: Int,
    @ColorRes val gradientBottomRes: Int,
    val isPremium: Boolean,
) : Item {
    AURORA(0, R.string.color_theme_aurora, 0xFF3F8F8BL, R.color.color_theme_aurora, R.color.color_theme_aurora_top, R.color.color_theme_aurora_bottom, false),
    OCEAN(1, R.string.color_theme_ocean, 0xFF2F6FB7L, R.color.color_theme_ocean, R.color.color_theme_ocean_top, R.color.color_theme_ocean_bottom, true),
    FOREST(2, R.string.color_theme_forest, 0xFF3C7A3AL, R.color.color_theme_forest, R.color.color_theme_forest_top, R.color.color_theme_forest_bottom, true),
    SUNSET(3, R.string.color_theme_sunset, 0xFFC8642EL, R.color.color_theme_sunset, R.color.color_theme_sunset_top, R.color.color_theme_sunset_bottom, true),
    MIDNIGHT(4, R.string.color_theme_midnight, 0xFF3B3F8FL, R.color.color_theme_midnight, R.color.color_theme_midnight_top, R.color.color_theme_midnight_bottom, true),
    LAVENDER(5, R.string.color_theme_lavender, 0xFF7B5BB5L, R.color.color_theme_lavender, R.color.color_theme_lavender_top, R.color.color_theme_lavender_bottom, true);

    /** The colour resources of the theme's gradient: its colour, then top to bottom. */
    val gradientColors: List<Int>
        get() = listOf(backgroundRes, gradientTopRes, gradientBottomRes)

    /** The theme's colour as an ARGB int, read from its resource. */
    fun resolve(context: Context): Int = ContextCompat.getColor(context, backgroundRes)

    override fun getId(): Int = value

    override fun getKey(): Int = value

    companion object {
        val factory = ItemCatalog(entries, AURORA)
    }
}
