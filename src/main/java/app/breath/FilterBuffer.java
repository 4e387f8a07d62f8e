/*
 * Preallocated working storage for frame-based filtering: five float arrays of length samples, one
 * buffer of capacity samples, and tail bounds inside that buffer. length, total, size and half all
 * get the same value. The two instance methods reduce or adjust the first half samples of a
 * caller's array through the shared DspDispatcher. level and next are the only mutable fields.
 */
package app.breath;

import app.dsp2.DspDispatcher;

public final class FilterBuffer {
    public final int capacity;
    public final float[] magnitude;
    public final int half;
    public final float[] phaseAngle;
    public final int length;
    public final double rate;
    public final int size;

    public float level;
    public FilterBuffer next;
    public final float[] buffer;
    public final float[] imag;
    public final float[] window;
    public final float[] real;
    public final int total;
    public final int order;

    public final int tailStart;
    public final int tailEnd;

    public FilterBuffer(final double rate, final int length, final int order, final int capacity) {
        this.length   = length;
        this.total    = length;
        this.rate     = rate;
        this.order    = order;
        this.size     = length;
        this.half     = length;
        this.capacity = capacity;
        this.real      = new float[length];
        this.imag      = new float[length];
        this.magnitude = new float[length];
        this.phaseAngle  = new float[length];
        this.window      = new float[length];
        // Example: capacity 1024 with length 256 gives tailStart 767 and tailEnd 511. A capacity
        // below length + 1 makes both negative.
        this.tailStart   = capacity - 1 - length;
        this.tailEnd     = tailStart - length;
        this.buffer       = new float[capacity];
    }

    // Square root of the dispatcher's mean over the first half samples.
    public final float rms(final float[] frames) {
        // half equals length, so the mean covers the first length samples of frames.
        return (float)Math.sqrt(DspDispatcher.INSTANCE.mean(frames, this.half));
    }

    // Shifts the first half samples in place by the negated dispatcher minimum.
    public final void center(final float[] frames) {
        DspDispatcher dsp = DspDispatcher.INSTANCE;
        int size = this.half;
        // The same array goes in as both source and destination, and the factor is the minimum
        // times -1.
        dsp.scaleInto(frames, dsp.min(frames, size) * -1, frames, size);
    }
}
