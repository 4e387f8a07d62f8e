package com.dorbenor.app.model

import androidx.annotation.ColorRes
import com.dorbenor.app.R

/**
 * How a value stands against a personal goal, with the colour and heading that show it.
 */
enum class PersonalGoalConfigTarget(@ColorRes val colour: Int, val heading: String) {
    GOOD(R.color.good_green, "Good"),
    OKAY(R.color.medium_yellow, "Okay"),
    BAD(R.color.bad_red, "Bad")
}
