/*
 * Builds a 101-entry spline table when the class loads, then answers fling queries by table
 * lookup. For each target t = i/100, bisection finds x where (0.35x + 0.175(1-x))·3x(1-x) + x³
 * lies within 1e-5 of t. The entry stored is (0.5(1-x) + x)·3x(1-x) + x³ at that x. computeFling
 * clamps its input to [0, 1], picks the sample below it, and returns a distance coefficient and
 * the slope to the next sample.
 */
package ui.scroll;

import app.math.MathUtils;

public abstract class FlingEasing {
    public static final float[] splineTable = new float[101];

    static {
        // Each sample is found by bisection; the second table is computed but never read.
        float[] secondTable = new float[101];
        float low = 0.0f;
        float secondLow = 0.0f;
        // Only samples 0 to 99 are filled here. low is not reset between samples, so each search
        // starts from the previous sample's x, which relies on the targets rising.
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float high = 1.0f;
            float x;
            float oneMinusX;
            float weight;
            float cube;
            while (true) {
                x = (high - low) / 2.0f + low;
                oneMinusX = 1.0f - x;
                weight = x * 3.0f * oneMinusX;
                cube = x * x * x;
                float value = (x * 0.35000002f + oneMinusX * 0.175f) * weight + cube;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    high = x;
                    continue;
                }
                low = x;
            }
            // The table stores the second curve at the x that the first curve matched, not the
            // first curve's value.
            splineTable[i] = (oneMinusX * 0.5f + x) * weight + cube;
            float secondHigh = 1.0f;
            float y;
            float oneMinusY;
            float secondWeight;
            float secondCube;
            while (true) {
                y = (secondHigh - secondLow) / 2.0f + secondLow;
                oneMinusY = 1.0f - y;
                secondWeight = y * 3.0f * oneMinusY;
                secondCube = y * y * y;
                float value = (oneMinusY * 0.5f + y) * secondWeight + secondCube;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    secondHigh = y;
                    continue;
                }
                secondLow = y;
            }
            secondTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * secondWeight + secondCube;
        }
        // Both tables' last entries are pinned to exactly 1 because the loop stops at 99.
        secondTable[100] = 1.0f;
        splineTable[100] = 1.0f;
    }

    public static FlingResult computeFling(float f) {
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        float clamp = MathUtils.clamp(f, 0.0f, 1.0f);
        float samples = 100;
        int i = (int) (samples * clamp);
        // At clamp 1.0, i is 100 and there is no next sample, so the defaults (distance 1,
        // velocity 0) are returned; inputs above 1 or below 0 are clamped first.
        if (i < 100) {
            float start = i / samples;
            int next = i + 1;
            float[] table = splineTable;
            float startValue = table[i];
            // For f = 0.257, i = 25 and start = 0.25, so the slope is (table[26] - table[25])
            // divided by about 0.01.
            velocityCoefficient = (table[next] - startValue) / (next / samples - start);
            distanceCoefficient = kotlin.collections.unsigned.a_2.a(clamp, start, velocityCoefficient, startValue);
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }

}
