package app.chart.tap

import android.graphics.Rect

/**
 * Hit area of one day's bar; dayIndex counts the week's days from 0.
 */
data class TapZone(val dayIndex: Int, val rect: Rect)
