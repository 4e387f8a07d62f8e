package androidx.compose.foundation.text.selection;

/**
 * A holder of a size and two values that several parts of the app use in their own ways.
 *
 * As an FFT buffer (l_2(size, 5)): b is the transform size, c the input and d the output, each
 * size interleaved complex values (real, imaginary); r loads real samples into c.
 */
public final class l_2 {
    public int b;
    public Object c;
    public Object d;

    public l_2(int size, int kind) {
        this.b = size;
        this.c = new float[size * 2];
        this.d = new float[size * 2];
    }

    /** Loads real samples into the input, with zero imaginary parts. */
    public final void r(float[] samples) {
        float[] input = (float[]) this.c;
        int count = Math.min(samples.length, this.b);
        for (int i = 0; i < this.b; i++) {
            input[i * 2] = i < count ? samples[i] : 0f;
            input[i * 2 + 1] = 0f;
        }
    }
}
