/*
 * Plain-loop JVM versions of the VectorOps kernels over FloatArrays: a maximum, means, sums and
 * sums of squares, clamping, thresholding, scaling, offsetting, square roots, strided picking,
 * Hann window and ramp generation, and smallest/largest searches with their index. Each kernel
 * reads from the start or from a given offset and expects the arrays to be long enough. The
 * two-array kernels step their indices through forEachStrided.
 */
package app.dsp2

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

object JvmDspKernels : VectorOps {

    // Runs op n times with three offsets advanced by their strides, plus the step number.
    fun forEachStrided(a: Int, as1: Int, b: Int, bs1: Int, c: Int, n: Int, op: (Int, Int, Int, Int) -> Unit) {
        // Only the first two offsets take strides; the third always advances by 1, so output is
        // contiguous. With strides 2 starting at 0 and 1, op sees (0, 1, c), then (2, 3, c + 1).
        var ia = a
        var ib = b
        var ic = c
        for (i in 0 until n) {
            op.invoke(ia, ib, ic, i)
            ia += as1
            ib += bs1
            ic += 1
        }
    }

    /**
     * Largest of the first min values; an empty run gives negative infinity, and a NaN input makes
     * the result NaN.
     */
    override fun sum(input: FloatArray, min: Int): Float {
        if (min == 0) return Float.NEGATIVE_INFINITY
        var m = Float.NEGATIVE_INFINITY
        var o = 0
        for (j in 0 until min) {
            m = maxOf(input[o++], m)
        }
        return m
    }

    /**
     * Mean of the first b values, e.g. 1, 2, 3 gives 2; b = 0 gives 0/0, which is NaN.
     */
    override fun min(input: FloatArray, b: Int): Float {
        var s = 0f
        var i = 0
        repeat(b) { s += input[i++] }
        return s / b
    }

    override fun sqrt(input: FloatArray, output: FloatArray, n: Int) {
        var s = 0
        var d = 0
        repeat(n) {
            val v = input[s++]
            // Values below 1e-6 become 1e-6, and so does NaN, because the comparison fails for it.
            output[d++] = if (v >= 1e-6f) v else 1e-6f
        }
    }

    override fun add(
        blockSize: Int,
        blockSizeComplexSquared: Int,
        destination: FloatArray,
        source: FloatArray
    ) {
        // Picks every blockSize-th source value: blockSize 3 and count 2 copy source[0] and
        // source[3].
        repeat(blockSizeComplexSquared) { n ->
            destination[n] = source[n * blockSize]
        }
    }

    override fun multiplyScalar(input: FloatArray, fftScale: Float, output: FloatArray, fftHalf: Int) {
        var r = 0
        var m = 0
        repeat(fftHalf) {
            output[m] = input[r++] * fftScale
            m++
        }
    }

    override fun multiply(input: FloatArray, output: FloatArray, fftHalf: Int) {
        var r = 0
        var m = 0
        repeat(fftHalf) {
            val v = input[r++]
            // Values below 1e-6 become 0, and so do negatives and NaN.
            output[m++] = if (v >= 1e-6f) v else 0f
        }
    }

    /**
     * Mean of squares: 3 and 4 give 12.5; a zero count yields NaN.
     */
    override fun max(input: FloatArray, fftHalf: Int): Float {
        var m = 0f
        var p = 0
        repeat(fftHalf) {
            m += input[p] * input[p]
            p++
        }
        return m / fftHalf
    }

    override fun dot(input: FloatArray, aMid: Int, fftHalf: Int): Float {
        var s = 0f
        var i = aMid
        repeat(fftHalf) { s += input[i++] }
        return s
    }

    override fun clear(output: FloatArray, cwSize: Int) {
        // Periodic Hann window: for cwSize 4 the values are 0, 0.5, 1, 0.5.
        repeat(cwSize) { i ->
            output[i] = 0.5f * (1 - cos(2f * PI.toFloat() * i / cwSize))
        }
    }

    override fun fill(a: Float, b: Float, output: FloatArray, cwSize: Int) {
        var j = 0
        repeat(cwSize) { i ->
            output[j++] = a + i * b
        }
    }

    override fun maxIndex(input: FloatArray, n: Int): ValueIndex {
        // Smallest value and its index; strict < keeps the first of equal values and skips NaN;
        // empty input gives index 0 with positive infinity.
        if (n == 0) return ValueIndex(0, Float.POSITIVE_INFINITY)
        var min = Float.POSITIVE_INFINITY
        var idx = 0
        var i = 0
        repeat(n) { k ->
            val v = input[i]
            if (v < min) {
                min = v
                idx = i
            }
            i++
        }
        return ValueIndex(idx, min)
    }

    override fun addVectors(input1: FloatArray, a1: Int, input2: FloatArray, b1: Int, output: FloatArray, c1: Int, n: Int) {
        forEachStrided(a1, 1, b1, 1, c1, n, VectorOpLambda._addVectors(output, input1, input2))
    }

    /**
     * Sum of squares, not divided by the count.
     */
    override fun mean(input: FloatArray, aMid: Int): Float {
        var s = 0f
        var i = 0
        repeat(aMid) {
            val v = input[i++]
            s += v * v
        }
        return s
    }

    /**
     * The first index runs from i, and the second index and the output index run from 0; the op is
     * built with input2 ahead of input1.
     */
    override fun multiplyComplex(i: Int, fftHalf: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) {
        forEachStrided(
            a = i,
            as1 = 1,
            b = 0,
            bs1 = 1,
            c = 0,
            n = fftHalf,
            op = VectorOpLambda._multiplyComplex(output, input2, input1)
        )
    }

    override fun transform(n: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) {
        forEachStrided(0, 2, 1, 2, 0, n, VectorOpLambda._transform(output, input1, input2))
    }

    /**
     * Hands op even positions 0, 2, 4 as the first index and odd positions 1, 3, 5 as the second,
     * with one output index per pair starting at i.
     */
    override fun multiplyComplexConj(i: Int, fftHalf: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) {
        forEachStrided(
            a = 0,
            as1 = 2,
            b = 1,
            bs1 = 2,
            c = i,
            n = fftHalf,
            op = VectorOpLambda._multiplyComplexConj(output, input1, input2)
        )
    }

    override fun scaleInto(
        input: FloatArray,
        dflScaled: Float,
        output: FloatArray,
        fftHalf: Int
    ) {
        var src = 0
        var dst = 0
        repeat(fftHalf) {
            output[dst++] = input[src++] + dflScaled
        }
    }

    override fun multiplyVectors(input1: FloatArray, fftStart: Int, input2: FloatArray, lambdaStart: Int, output: FloatArray, magStart: Int, fftHalf: Int) {
        forEachStrided(fftStart, 1, lambdaStart, 1, magStart, fftHalf, VectorOpLambda._multiplyVectors(output, input1, input2))
    }

    /**
     * Largest value with its absolute index, not counted from b: b 2 over values 1, 5, 3 at
     * positions 2 to 4 gives (3, 5).
     */
    override fun minIndex(input: FloatArray, b: Int, n: Int): ValueIndex {
        if (n == 0) return ValueIndex(0, Float.NEGATIVE_INFINITY)
        var max = Float.NEGATIVE_INFINITY
        var idx = 0
        var i = b
        repeat(n) { k ->
            val v = input[i]
            if (v > max) {
                max = v
                idx = i
            }
            i++
        }
        return ValueIndex(idx, max)
    }

    /**
     * Square roots of input from p, written from output[0]; negative inputs give NaN.
     */
    override fun subtract(p: Int, length: Int, output: FloatArray, input: FloatArray) {
        var y1 = 0
        var p1 = p
        repeat(length) {
            output[y1++] = sqrt(input[p1++])
        }
    }
}
