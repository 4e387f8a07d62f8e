package app.sleep.week

import android.content.res.Resources

/** Sizes of the week page's top bar chart. */
object ChartBarEntry {

    /** The top chart's full height in pixels (240 dp, as the year page's chart), before any scrolling shrinks it. */
    fun getChartHeight(): Int = (240 * Resources.getSystem().displayMetrics.density).toInt()
}
