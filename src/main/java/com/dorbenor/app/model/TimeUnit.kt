package com.dorbenor.app.model

import androidx.annotation.StringRes
import com.dorbenor.app.R

/**
 * The unit that a personal goal's bounds are given in; values in seconds are divided by
 * 60 for MINUTE and by 3600 for HOUR. Each format takes the bound as its one argument.
 */
enum class TimeUnit(@StringRes val formatRes: Int) {
    MINUTE(R.string.goal_unit_minutes),
    HOUR(R.string.goal_unit_hours);

    /** A single bound, as in "30 min". */
    @get:StringRes
    val single: Int get() = formatRes

    /** The upper end of a range, as in the "8 h" of "6-8 h". */
    @get:StringRes
    val between: Int get() = formatRes
}
