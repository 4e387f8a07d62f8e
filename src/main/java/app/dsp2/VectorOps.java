/*
 * Declares float-array vector operations: strided element-wise product and sum, a transform into
 * real and imaginary outputs, scaling, reductions, fills, square roots, and min/max searches that
 * return ValueIndex. It also has four static helpers written as plain loops, each taking an
 * explicit offset for every array it touches. The static helpers need no instance and share no
 * state with the declared operations.
 */
package app.dsp2;

public interface VectorOps {

    void multiplyVectors(
            float[] a, int aStride,
            float[] b, int bStride,
            float[] out, int outStride,
            int count
    );

    void addVectors(
            float[] a, int aStride,
            float[] b, int bStride,
            float[] out, int outStride,
            int count
    );

    void transform(int n, float[] input, float[] realOut, float[] imagOut);

    void scaleInto(float[] input, float scale, float[] output, int length);

    float sum(float[] data, int length);

    float dot(float[] data, int data_offset, int length);

    float mean(float[] data, int length);

    void fill(float start, float stop, float[] out, int length);

    void multiplyComplex(
            int length,
            int outputStride,
            float[] outReal,
            float[] outImag,
            float[] out
    );

    void multiplyComplexConj(
            int length,
            int step,
            float[] in1,
            float[] in2,
            float[] out
    );

    void multiplyScalar(
            float[] measurements,
            float scalar,
            float[] out,
            int length
    );

    void sqrt(
            float[] input,
            float[] output,
            int length
    );

    void add(
            int length,
            int incr,
            float[] p0,
            float[] p1
    );

    void clear(
            float[] data,
            int length
    );

    void multiply(
            float[] left,
            float[] right,
            int length
    );

    /**
     * Reports both the extreme value and its position as a ValueIndex.
     */
    ValueIndex maxIndex(
            float[] x,
            int count
    );

    /**
     * Unlike maxIndex, the search takes a start position as well as a count.
     */
    ValueIndex minIndex(
            float[] x,
            int start,
            int count
    );

    float min(
            float[] x,
            int count
    );

    float max(
            float[] x,
            int count
    );

    void subtract(
            int length,
            int incr,
            float[] p0,
            float[] p1
    );

    // The breath analysis calls these by name; plain loops, offsets on every array.

    /** Zeroes the first length values. */
    static void vec_clear(float[] data, int length) {
        // A length of 0 changes nothing. A negative length throws IllegalArgumentException, and a
        // length beyond the array throws ArrayIndexOutOfBoundsException.
        java.util.Arrays.fill(data, 0, length, 0.0f);
    }

    /** Copies count values from source (from sourceOffset) into destination (from destinationOffset). */
    static void vec_copy(float[] destination, int destinationOffset, float[] source, int sourceOffset, int count) {
        // Overlapping runs within one array copy as if through a temporary buffer. A run past
        // either array's end throws IndexOutOfBoundsException, and count 0 copies nothing.
        System.arraycopy(source, sourceOffset, destination, destinationOffset, count);
    }

    /** Sum of count values from offset on. */
    static float vec_dot(float[] data, int offset, int count) {
        // Only one array is read; there is no second operand. For {1, 2, 3, 4} with offset 1 and
        // count 2 the result is 5. A count of 0 or less returns 0.0.
        float sum = 0.0f;
        for (int i = 0; i < count; i++) {
            sum += data[offset + i];
        }
        return sum;
    }

    /** Element-wise product of two runs into a third. */
    static void vec_mul(float[] a, int aOffset, float[] b, int bOffset, float[] out, int outOffset, int count) {
        // Each output element is written after both of its inputs are read, so out may be the same
        // run as a or b. For a = {2, 3} and b = {4, 5} the result is {8, 15}.
        for (int i = 0; i < count; i++) {
            out[outOffset + i] = a[aOffset + i] * b[bOffset + i];
        }
    }
}
