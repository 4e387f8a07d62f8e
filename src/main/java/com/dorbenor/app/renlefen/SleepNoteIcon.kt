package com.dorbenor.app.renlefen

import androidx.annotation.DrawableRes
import com.dorbenor.app.R

/**
 * The icons a sleep note can carry. [id] is what the database stores, so ids never change; the
 * picker groups the icons by [category].
 */
enum class SleepNoteIcon(val id: Int, @DrawableRes val iconRes: Int, val category: Category) {
    CAFFEINE(1, R.drawable.ic_sleep_note_caffeine, Category.FOOD_AND_DRINK),
    ALCOHOL(2, R.drawable.ic_sleep_note_alcohol, Category.FOOD_AND_DRINK),
    LATE_MEAL(3, R.drawable.ic_sleep_note_late_meal, Category.FOOD_AND_DRINK),
    EXERCISE(4, R.drawable.ic_sleep_note_exercise, Category.ACTIVITY),
    STRESS(5, R.drawable.ic_sleep_note_stress, Category.ACTIVITY),
    NAP(6, R.drawable.ic_sleep_note_nap, Category.ACTIVITY),
    ABSTRACT_TRIANGLES(101, R.drawable.ic_sleep_note_abstract_triangles, Category.ABSTRACT),
    ABSTRACT_CIRCLES(102, R.drawable.ic_sleep_note_abstract_circles, Category.ABSTRACT),
    ABSTRACT_SQUARES(103, R.drawable.ic_sleep_note_abstract_squares, Category.ABSTRACT),
    ABSTRACT_LINES(104, R.drawable.ic_sleep_note_abstract_lines, Category.ABSTRACT),
    ABSTRACT_DOTS(105, R.drawable.ic_sleep_note_abstract_dots, Category.ABSTRACT),
    ABSTRACT_WAVES(106, R.drawable.ic_sleep_note_abstract_waves, Category.ABSTRACT),
    ABSTRACT_SPIRALS(107, R.drawable.ic_sleep_note_abstract_spirals, Category.ABSTRACT),
    ABSTRACT_STARS(108, R.drawable.ic_sleep_note_abstract_stars, Category.ABSTRACT),
    ABSTRACT_HEXAGONS(109, R.drawable.ic_sleep_note_abstract_hexagons, Category.ABSTRACT);

    enum class Category(val title: String) {
        FOOD_AND_DRINK("Food & drink"),
        ACTIVITY("Activity"),
        ABSTRACT("Abstract"),
    }

    /** The id under which the database statements bind the icon. */
    val value: Int
        get() = id

    companion object {
        /** Filled on first use by SleepConverters' id lookup. */
        @JvmStatic
        var iconsById: Map<Int, SleepNoteIcon>? = null
    }
}
