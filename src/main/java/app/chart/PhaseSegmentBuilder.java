/*
 * Turns a normalised phase curve into rectangles grouped by sleep phase. invoke walks the source's
 * points and buckets each y into one of four levels. When the level changes or the points run out,
 * it emits a (boxOffset, boxSize) pair for the run just ended, scaled by the packed bounds and sun
 * tall. The pairs collect per phase in a LinkedHashMap, kept in the order the phases first close,
 * and an empty point list gives an empty map.
 */
package app.chart;

import com.dorbenor.ui.chart.PriraLorChartPhase;

import app.model.Point;

import androidx.compose.ui.graphics.drawscope.DrawScope;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PhaseSegmentBuilder implements Function0 {
    public final GradientPhaseChart source;
    /**
     * Packed size, with the width float bits in the high 32 bits and the height in the low 32. sun
     * is the height of every box.
     */
    public final long bounds;
    public final float sun;

    public PhaseSegmentBuilder(GradientPhaseChart gradientPhaseChart, long j, float f) {
        this.source = gradientPhaseChart;
        this.bounds = j;
        this.sun = f;
    }

    /** The height of one phase segment in pixels. */
    public static float segmentHeight(DrawScope scope) {
        return PhaseChartSupportKt.phaseBandHeight(scope);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List points = this.source.getData().getSegments();
        LinkedHashMap map = new LinkedHashMap();
        Point segmentStart = new Point(0.0f, 0.0f);
        int phaseLevel = -1;
        int next;
        for (int i = 0; i < points.size(); i = next) {
            Point point = (Point) points.get(i);
            next = i + 1;
            Point nextPoint = (Point) CollectionsKt.getOrNull(points, next);
            // Bucket the value into one of four phase levels
            int level = (int) (point.getY() * 4);
            // There is only an upper clamp: y 0.6 gives level 2, while y 1.0 gives 4 and is capped
            // to 3.
            if (level > 3) {
                level = 3;
            }
            // Seeds the run at the first point, so the close test does not fire there unless it is
            // also the last point, which yields a zero-length run.
            if (i == 0) {
                segmentStart = point;
                phaseLevel = level;
            }
            // Close the current segment when the level changes or the last point is reached
            if (level != phaseLevel || nextPoint == null) {
                PriraLorChartPhase phase = (PriraLorChartPhase) PriraLorChartPhase.Companion.getPhaseLookup().byId(phaseLevel + 1);
                Object segments = map.get(phase);
                if (segments == null) {
                    segments = new ArrayList();
                    map.put(phase, segments);
                }
                List list = (List) segments;
                float duration = point.getX() - segmentStart.getX();
                long bounds = this.bounds;
                int widthBits = (int) (bounds >> 32);
                float width = Float.intBitsToFloat(widthBits) * duration;
                // Very short runs are widened: a width of 200 over x 0.100 to 0.102 gives 0.4,
                // which is raised to 1.
                if (width < 1.0f) {
                    width = 1.0f;
                }
                int widthRawBits = Float.floatToRawIntBits(width);
                // Width in the high 32 bits, height in the low 32 bits
                long size = Float.floatToRawIntBits(this.sun) & 0xffffffffL | (long) widthRawBits << 32;
                float startX = segmentStart.getX();
                float left = Float.intBitsToFloat(widthBits) * startX;
                float startY = segmentStart.getY();
                float top = Float.intBitsToFloat((int) (bounds & 0xffffffffL)) * startY;
                // Level-3 boxes are moved up by their own height, so they end at the start point's
                // y instead of beginning there.
                if (phaseLevel == 3) {
                    top -= Float.intBitsToFloat((int) (size & 0xffffffffL));
                }
                long leftBits = Float.floatToRawIntBits(left);
                // x in the high 32 bits, y in the low 32 bits
                long offset = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                list.add(TuplesKt.to(PhaseChartSupportKt.boxOffset(offset), PhaseChartSupportKt.boxSize(size)));
                // This point ends the run and starts the next one.
                segmentStart = point;
                phaseLevel = level;
            }
        }
        return map;
    }
}
