/*
 * Holds a cubic curve as start and end points plus two control points.
 */
package com.dorbenor.charts

import app.model.Point

data class CubicCurve(val start: Point, val end: Point, val control1: Point, val control2: Point) {

    override fun toString(): String {
        return "WorkingCurveItem(start=$start, end=$end, control1=$control1, control2=$control2)"
    }
}
