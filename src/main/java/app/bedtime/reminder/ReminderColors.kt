package app.bedtime.reminder

import app.theme3.DefaultAppColors
import graphics.PaintFactory

/** The weekday labels of the reminder list: a light grey that reads on the dark theme. */
val DefaultAppColors.dayLabel: Long
    get() = PaintFactory.colorFromLong(0xFFE6E6EEL)
