package app.chart.tap

import android.graphics.Rect

/**
 * Hit area of one day's bar; dayIndex is one less than the sessionsByDay key.
 */
data class TapZone(val rect: Rect, val dayIndex: Int)
