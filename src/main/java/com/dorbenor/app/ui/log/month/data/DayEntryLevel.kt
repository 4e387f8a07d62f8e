package com.dorbenor.app.ui.log.month.data

import androidx.annotation.DrawableRes
import com.dorbenor.app.R

/**
 * How a night went against the user's goal, shown as a coloured dot. The sleep note trends count
 * the ordinals 1, 2 and 3 as bad, medium and good.
 */
enum class DayEntryLevel(@DrawableRes val iconRes: Int) {
    NONE(R.drawable.ic_day_entry_level_none),
    BAD(R.drawable.ic_day_entry_level_bad),
    MEDIUM(R.drawable.ic_day_entry_level_medium),
    GOOD(R.drawable.ic_day_entry_level_good),
}
