/*
 * Turns sampled (width, height) data into chart segments: awake spans, and runs of points replaced
 * by cubic Bezier curves. splitAwakeSegments classifies consecutive height steps to cut the data
 * into AwakeItem and PointsItem entries. toTimelineItems then fits each run with fitCurve and, if
 * the error is too high, cuts it with splitRecursively. fitCurve is a random local search driven
 * only by the injected RandomRange, so its results depend on that generator.
 */
package com.dorbenor.charts

import com.dorbenor.charts.model.AwakeType
import app.model.Point
import app.model.Size2
import randomrange.RandomRange
import charts.serial.ChartSegment
import charts.serial.CurveItem
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class CurveFitter(private val randomGenerator: RandomRange) {
    companion object {
        /**
         * Keeps the two latest non-duplicate samples, classifies the step between their heights,
         * and starts a new entry when that type changes. Non-awake steps add the earlier sample as
         * a point. Awake steps open a span that closes when a non-awake step follows, or at the
         * end. pastData must not be empty, since pastData[0] is read first; both history slots
         * start at that sample.
         */
        fun splitAwakeSegments(pastData: List<Size2>): ArrayList<ChartEntryData> {
            var prevPrevSample = pastData[0]
            var prevSample = pastData[0]
            var segmentTypeCurrent = EntryType.awake
            val listPoints = arrayListOf<Point>()
            val segments = arrayListOf<ChartEntryData>()
            var awakeStart: Point? = null

            for (currentSample in pastData) {
                var segmentTypeCurrentSample =
                    EntryType.resolveEntryType(prevPrevSample.height, prevSample.height)
                if (segmentTypeCurrentSample == EntryType.duplicate) {
                    // Repeated values only advance the latest sample
                    prevSample = currentSample
                    continue
                }

                // On leaving awake, the new type comes from the latest step, prevSample to
                // currentSample, not from the older step that detected the change.
                if (segmentTypeCurrent == EntryType.awake &&
                    segmentTypeCurrentSample != EntryType.awake) {
                    // Leaving an awake period: close the open awake item
                    segmentTypeCurrentSample =
                        EntryType.resolveEntryType(prevSample.height, currentSample.height)
                    // The end takes x from prevPrevSample and y from prevSample. The start, set
                    // below, takes x from prevSample and y from prevPrevSample.
                    if (awakeStart != null) {
                        segments.add(
                            AwakeItem(
                                charts.serial.AwakeItem(
                                    awakeStart,
                                    Point(prevPrevSample.width, prevSample.height),
                                    AwakeType.awake,
                                ),
                            ),
                        )
                        awakeStart = null
                    }
                } else if (segmentTypeCurrent != segmentTypeCurrentSample &&
                    segmentTypeCurrent ==
                    EntryType.resolveEntryType(prevSample.height, currentSample.height)) {
                    // A single deviating sample does not change the segment type
                    prevSample = currentSample
                    continue
                }

                // toList copies the points, because listPoints is cleared and reused for the next
                // run.
                if (segmentTypeCurrentSample != segmentTypeCurrent && listPoints.isNotEmpty()) {
                    segments.add(PointsItem(listPoints.toList()))
                    listPoints.clear()
                }

                // Only prevSample is added, before it is replaced, so the loop never adds the last
                // sample as a point.
                if (segmentTypeCurrentSample != EntryType.awake) {
                    listPoints.add(Point(prevSample.width, prevSample.height))
                } else if (awakeStart == null) {
                    awakeStart = Point(prevSample.width, prevPrevSample.height)
                }
                segmentTypeCurrent = segmentTypeCurrentSample
                prevPrevSample = prevSample
                prevSample = currentSample
            }

            if (listPoints.isNotEmpty()) {
                segments.add(PointsItem(listPoints.toList()))
            }

            // An awake period still open at the end of the data
            if (awakeStart != null) {
                segments.add(
                    AwakeItem(
                        charts.serial.AwakeItem(
                            awakeStart,
                            Point(prevPrevSample.width, prevSample.height),
                            AwakeType.awake,
                        ),
                    ),
                )
            }

            return segments
        }

        /**
         * Fits one cubic Bezier with its ends pinned to the first and last point, searching only
         * the two control points. Error is the mean distance between the i-th kept point and the
         * curve at t = i/(n-1), so points are matched by index, not by nearest position. Returns
         * null only for an empty list. A single point gives error 0 and returns after the first
         * round.
         */
        fun fitCurve(fitter: CurveFitter, w: List<Point>): CurveCandidate? {
            val p1 = w.firstOrNull() ?: return null
            val p4 = w.lastOrNull() ?: return null

            // Initial control points at 30% and 70% of the line between the end points
            val dx: Float = p4.width - p1.width
            val dy: Float = p4.height - p1.height
            val cp1 =
                Point(
                    p1.width + dx * 0.3f,
                    p1.height + dy * 0.3f,
                )
            val cp2 =
                Point(
                    p4.width - dx * 0.3f,
                    p4.height - dy * 0.3f,
                )

            val curve = CubicCurve(p1, p4, cp1, cp2)
            // Float.MAX_VALUE marks the starting curve as unscored, so a finite first-round error
            // below it replaces it.
            var candidate = CurveCandidate(Float.MAX_VALUE, curve)
            var previousError = Float.MAX_VALUE
            // Largest step a control coordinate may move per mutation; each round sets it to a
            // third of the best error, e.g. 0.003 gives 0.001.
            var sigmaError = 0.001f

            // Random search; stops after three rounds in a row without improvement
            var iteration = 0
            while (iteration < 3) {
                val mutations =
                    (0 until 8).map {
                        val currentCurve = candidate.curve
                        // Try mutating control points slightly
                        val s = currentCurve.start
                        val e = currentCurve.end
                        val c1 = currentCurve.control1
                        val c2 = currentCurve.control2
                        // The lower x bound max(-sigma, start.x - c1.x) stops control1 being
                        // pushed left of the start when it lies less than sigma to its right.
                        // newC2's upper bound does the same for control2 and the end.
                        val newC1 =
                            Point(
                                c1.width + fitter.randomGenerator.randomInRange(max(-sigmaError, s.width - c1.width), sigmaError),
                                c1.height + fitter.randomGenerator.randomInRange(-sigmaError, sigmaError),
                            )
                        val newC2 =
                            Point(
                                c2.width + fitter.randomGenerator.randomInRange(-sigmaError, min(sigmaError, e.width - c2.width)),
                                c2.height + fitter.randomGenerator.randomInRange(-sigmaError, sigmaError),
                            )
                        val mutatedCurve = CubicCurve(s, e, newC1, newC2)
                        (mutatedCurve to listOf(s, newC1, newC2, e))
                    }.map { (mutatedCurve, controlPoints) ->
                        val numPoints = w.size
                        // Long runs keep 20 points at each end and every 10th point in between
                        val random =
                            if (numPoints > 80) {
                                // For example, 101 points keep 20 + 7 + 20 = 47: the 61 middle
                                // points give indices 0, 10, ..., 60.
                                val start = 20
                                w.take(start) +
                                    w
                                        .drop(start)
                                        .dropLast(start)
                                        .withIndex()
                                        .mapNotNull { (index, point) -> if (index % 10 == 0) point else null } +
                                    w.takeLast(start)
                            } else {
                                w
                            }
                        // t spreads kept points evenly over 0..1 by list position. The max with 1
                        // avoids dividing by zero when one point is kept.
                        val randomLen = random.size.toFloat()

                        // Evaluate curve fit error by sampling points
                        val totalError =
                            random
                                .mapIndexed { index, expectedPoint ->
                                    // Sample along curve at corresponding parameter
                                    val t = index.toFloat() / max(randomLen - 1f, 1f)
                                    val site1 = controlPoints[0]
                                    val site2 = controlPoints[1]
                                    val site3 = controlPoints[2]
                                    val site4 = controlPoints[3]
                                    // De Casteljau evaluation of the cubic Bezier curve
                                    val ax = (site2.width - site1.width) * t + site1.width
                                    val ay = (site2.height - site1.height) * t + site1.height
                                    val bx = (site3.width - site2.width) * t + site2.width
                                    val by = (site3.height - site2.height) * t + site2.height
                                    val cx = (site4.width - site3.width) * t + site3.width
                                    val cy = (site4.height - site3.height) * t + site3.height
                                    val abx = (bx - ax) * t + ax
                                    val aby = (by - ay) * t + ay
                                    val bcx = (cx - bx) * t + bx
                                    val bcy = (cy - by) * t + by
                                    val x = (bcx - abx) * t + abx
                                    val y = (bcy - aby) * t + aby

                                    val clouds1 = x - expectedPoint.width
                                    sqrt(clouds1.pow(2) + (y - expectedPoint.height).pow(2)).let { abs(it) }
                                }.sum() / random.size

                        CurveCandidate(totalError, mutatedCurve)
                    }

                // mutations always has 8 entries, so this is never null. The candidate becomes
                // this round's best only when it improves on the best error so far.
                val roundBest = mutations.minByOrNull { it.error }!!
                val bestError = roundBest.error
                // The negated test also catches NaN, so a zero or NaN error ends the search at
                // once.
                if (!(bestError > 0f)) {
                    return roundBest
                }

                // The step size follows this round's best error even when the round brings no
                // improvement.
                sigmaError = bestError / 3
                if (previousError > bestError) {
                    previousError = bestError
                    candidate = roundBest
                    iteration = 0
                } else {
                    iteration++
                }
            }
            return candidate
        }
    }

    /**
     * Converts entries in order: AwakeItem becomes Awake, and a PointsItem with more than ten
     * points becomes one or more Curve items. Runs of ten or fewer points produce nothing.
     */
    fun toTimelineItems(segments: ArrayList<ChartEntryData>): ArrayList<ChartSegment> {
        val items = arrayListOf<ChartSegment>()
        segments.forEach { segment: ChartEntryData ->
            when (segment) {
                is AwakeItem -> {
                    val awake = charts.serial.Awake(segment.awakeItem)
                    items.add(awake)
                }
                is PointsItem -> {
                    val points = segment.points
                    if (points.size > 10) {
                        // An error above 0.003, four times the base threshold of splitRecursively,
                        // sends the run there at depth 1.
                        val candidate = fitCurve(this, points) ?: return@forEach

                        // check if error is over threshold *4 and split if needed
                        if (candidate.error > 0.00075f * 4) {
                            // Only the end and control points are stored, not the start. An empty
                            // split result falls back to the single fit for this segment.
                            val curves = splitRecursively(points, emptyList(), 1).ifEmpty { listOf(candidate) }.map {
                                charts.serial.Curve(
                                    CurveItem(
                                        it.curve.end,
                                        it.curve.control1,
                                        it.curve.control2,
                                    )
                                )
                            }
                            items.addAll(curves)
                        } else {
                            val curve =
                                charts.serial.Curve(
                                    CurveItem(
                                        candidate.curve.end,
                                        candidate.curve.control1,
                                        candidate.curve.control2,
                                    ),
                                )
                            items.add(curve)
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Covers the points with consecutive curves, each within a threshold, appending fits to a copy
     * of candidates. Attempt a (1 to 20) cuts the list into a + 1 equal parts and tries the cuts
     * from the right inward. The first cut whose left part fits is used, and the right part is
     * accepted or split one level deeper. If all 20 attempts fail at any level, the whole chain
     * returns empty, dropping left parts already accepted.
     */
    fun splitRecursively(w: List<Point>, candidates: List<CurveCandidate>, nestedDepth: Int): List<CurveCandidate> {
        val candidatesNew = candidates.toMutableList()
        // Allowed error grows with the recursion depth and with each attempt
        val disparityY: Float = 0.0005f * nestedDepth
        var numSegments = 2
        for (attempt in 1..20) {
            // At depth 1 this is 0.00125 on attempt 1 and 0.00225 on attempt 3; at depth 2 it
            // rises twice as fast.
            val errorThreshold = 0.00075f + disparityY * attempt
            val ands = (1 until numSegments).reversed()
            for (k in ands) {
                // Division comes first: 100 points in 3 parts give cuts 33 * 2 = 66, then 33. With
                // fewer points than parts the cut is 0, the left part is empty, fitCurve returns
                // null and the attempt ends.
                val split = w.size / numSegments * k
                var unifiedCurve = fitCurve(this, w.take(split)) ?: break
                if (unifiedCurve.error > errorThreshold) {
                    continue // Split is too rough, move to next split point
                }
                candidatesNew.add(unifiedCurve)
                // Left side is acceptable, fit the right side also
                val rightSide = w.takeLast(w.size - split)
                unifiedCurve = fitCurve(this, rightSide) ?: break
                // If both sides are acceptable, return, else continue splitting right side
                return if (unifiedCurve.error <= errorThreshold) {
                    candidatesNew.add(unifiedCurve)
                    candidatesNew
                } else {
                    splitRecursively(rightSide, candidatesNew, nestedDepth + 1)
                }
            }
            numSegments++
        }
        return emptyList()
    }
}
