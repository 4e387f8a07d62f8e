/*
 * Holds five measured values; combinedGain multiplies weight, factor and gain in double precision.
 */
package app.recording;

public final class Measurement {
    public final int index;
    public final double weight;
    public final float gain;
    public final float offset;
    public final float factor;

    public Measurement(int index, double weight, float gain, float offset, float factor) {
        this.index = index;
        this.weight = weight;
        this.gain = gain;
        this.offset = offset;
        this.factor = factor;
    }

    public final double combinedGain() {
        // Example: weight 2.0, factor 0.5f and gain 3.0f give 3.0; index takes no part.
        return this.weight * this.factor * this.gain;
    }
}
