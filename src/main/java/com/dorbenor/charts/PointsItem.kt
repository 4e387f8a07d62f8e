/*
 * Chart entry holding a run of points that toTimelineItems fits with curves.
 */
package com.dorbenor.charts

import app.model.Point

class PointsItem(
    val points: List<Point>,
) : ChartEntryData()
