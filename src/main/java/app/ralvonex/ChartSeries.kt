/*
 * Holds one chart's points for a ChartType, tagged with a timestamp.
 */
package app.ralvonex

import com.dorbenor.app.debug.model.ChartType

class ChartSeries(val timestamp: Long, val chartType: ChartType, val points: ArrayList<Float>)
