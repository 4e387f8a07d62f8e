package com.dorbenor.app.model

import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.data.DayEntryLevel

/**
 * The rating that the user gives a night, NOT_SET until rated; stored in SleepSession.sleepRating by [value].
 */
enum class SleepRating(val value: Int) {
    NOT_SET(0),
    RATING_1(1),
    RATING_2(2),
    RATING_3(3),
    RATING_4(4),
    RATING_5(5);

    /**
     * The charts group the ratings: 1-2 low (red), 3 medium (yellow), 4-5 high (green); an unrated
     * night is grey.
     */
    val color: Int
        get() = when (this) {
            NOT_SET -> R.color.bar_placeholder
            RATING_1, RATING_2 -> R.color.bad_red
            RATING_3 -> R.color.medium_yellow
            RATING_4, RATING_5 -> R.color.good_green
        }

    val barColor: Int get() = color

    /** The dot of the rating's group in a chart's key. */
    val legendColor: Int
        get() = when (this) {
            NOT_SET -> R.drawable.widget_key_indicator_not_set
            RATING_1, RATING_2 -> R.drawable.widget_key_indicator_bad_red
            RATING_3 -> R.drawable.widget_key_indicator_medium_yellow
            RATING_4, RATING_5 -> R.drawable.widget_key_indicator_good_green
        }

    /** The name of the rating's group in a chart's key. */
    val labelRes: Int
        get() = when (this) {
            NOT_SET -> R.string.sleep_rating_not_set
            RATING_1, RATING_2 -> R.string.sleep_rating_low
            RATING_3 -> R.string.sleep_rating_medium
            RATING_4, RATING_5 -> R.string.sleep_rating_high
        }

    /** The rating's group as a calendar day's level. */
    val level: DayEntryLevel
        get() = when (this) {
            NOT_SET -> DayEntryLevel.NONE
            RATING_1, RATING_2 -> DayEntryLevel.BAD
            RATING_3 -> DayEntryLevel.MEDIUM
            RATING_4, RATING_5 -> DayEntryLevel.GOOD
        }

    companion object {
        /** An unknown value throws, like the other stored enums. */
        fun fromValue(value: Int): SleepRating =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Invalid id: $value")

        fun fromInt(value: Int): SleepRating = fromValue(value)
    }
}
