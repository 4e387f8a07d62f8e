package app.usecase

import com.dorbenor.charts.CurveFitter

/**
 * The use case that builds a session's chart data; it fits the chart's curves with [curveFitter].
 */
class WakeUpRepository(val curveFitter: CurveFitter)
