/*
 * Keeps a default list of two Curve segments and a mutable list of chart segments, and returns the
 * end point of the last segment in that list.
 */
package app.ui.shapes;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.model.Point;

import charts.serial.Awake;
import charts.serial.ChartSegment;
import charts.serial.Curve;

public final class GradientPathBuilder {

    public static final List DefaultSegments = CollectionsKt.listOf(
        new Curve(
            new Point(0.5f, 0.5f),
            new Point(0.0f, 0.0f),
            new Point(0.5f, 0.0f)
        ),

        new Curve(
            new Point(1.0f, 1.0f),
            new Point(0.5f, 1.0f),
            new Point(1.0f, 1.0f)
        )
    );

    public final ArrayList points = new ArrayList();


    public final Point currentPoint() {
        // last throws on an empty list, so a segment must be added first; a segment that is
        // neither Awake nor Curve ends in NoWhenBranchMatchedException.
        ChartSegment segment = (ChartSegment) CollectionsKt.last(points);

        if (segment instanceof Awake) {
            return segment.getEnd();
        }
        if (segment instanceof Curve) {
            return segment.getEnd();
        }

        throw new NoWhenBranchMatchedException();
    }

}
