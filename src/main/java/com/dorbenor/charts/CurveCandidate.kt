/*
 * Pairs a cubic curve with its mean fit error.
 */
package com.dorbenor.charts

data class CurveCandidate(val error: Float, val curve: CubicCurve)
