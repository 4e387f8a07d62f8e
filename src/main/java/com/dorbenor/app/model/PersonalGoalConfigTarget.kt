package com.dorbenor.app.model

import androidx.annotation.ColorRes
import com.dorbenor.app.R

/**
 * How a value stands against a personal goal, with the colour and heading that show it.
 */
enum class PersonalGoalConfigTarget(@ColorRes val colour: Int, val heading: String) {
    GOOD(R.color.good_green, "Good"),
    OKAY(R.color.medium_yellow, "Okay"),
    BAD(R.color.bad_red, "Bad");

    /** The colour of a chart bar that meets this target. */
    @get:ColorRes
    val barColor: Int get() = colour

    /** The dot that stands for this target in a chart's key. */
    val legendColor: Int
        get() = when (this) {
            GOOD -> R.drawable.widget_key_indicator_good_green
            OKAY -> R.drawable.widget_key_indicator_medium_yellow
            BAD -> R.drawable.widget_key_indicator_bad_red
        }

    /** [heading] as a string resource, for the chart keys. */
    val labelRes: Int
        get() = when (this) {
            GOOD -> R.string.goal_target_good
            OKAY -> R.string.goal_target_okay
            BAD -> R.string.goal_target_bad
        }
}
