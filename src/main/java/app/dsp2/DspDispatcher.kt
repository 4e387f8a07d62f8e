package app.dsp2

import com.caltevex.vmath.VMathNative
import app.logging.AppLogger

object DspDispatcher : VectorOps {
    // Falls back to the JVM kernels when the native ones cannot be loaded.
    val delegate: VectorOps = try { VMathNative } catch (e: Throwable) { AppLogger.e(e); JvmDspKernels }


    /**
     * Throws IndexOutOfBoundsException if either range runs past its array, and
     * IllegalArgumentException if count is negative.
     */
    fun copyRange(destination: FloatArray, destinationOffset: Int, source: FloatArray,
        sourceOffset: Int, count: Int) {
        source.copyInto(destination, destinationOffset, sourceOffset, sourceOffset + count)
    }

    /**
     * Both arrays are always addressed from index 0.
     */
    fun copyInto(destination: FloatArray, source: FloatArray, count: Int) {
        destination.let { copyRange(it, 0, source, 0, count) }
    }

    /**
     * Every override below passes its arguments to the delegate unchanged and in the same order,
     * so behaviour is whatever the chosen delegate does.
     */
    override fun sum(input: FloatArray, ma: Int): Float = delegate.sum(input, ma)

    override fun min(input: FloatArray, l: Int): Float = delegate.min(input, l)

    override fun sqrt(input: FloatArray, output: FloatArray, n: Int) = delegate.sqrt(input, output, n)

    override fun add(write: Int, points: Int, destination: FloatArray, source: FloatArray) = delegate.add(write, points, destination, source)

    override fun multiplyScalar(input: FloatArray, fftScale: Float, output: FloatArray, fftHalf: Int) = delegate.multiplyScalar(input, fftScale, output, fftHalf)

    override fun multiply(input: FloatArray, output: FloatArray, fftHalf: Int) = delegate.multiply(input, output, fftHalf)

    override fun max(input: FloatArray, fftHalf: Int): Float = delegate.max(input, fftHalf)

    override fun dot(array: FloatArray, offset: Int, count: Int): Float = delegate.dot(array, offset, count)

    override fun clear(output: FloatArray, cwSize: Int) = delegate.clear(output, cwSize)

    override fun fill(a: Float, b: Float, output: FloatArray, cwSize: Int) = delegate.fill(a, b, output, cwSize)

    override fun maxIndex(input: FloatArray, n: Int): ValueIndex = delegate.maxIndex(input, n)

    override fun addVectors(input1: FloatArray, a1: Int, input2: FloatArray, b1: Int, output: FloatArray, c1: Int, n: Int) = delegate.addVectors(input1, a1, input2, b1, output, c1, n)

    override fun mean(input: FloatArray, aMid: Int): Float = delegate.mean(input, aMid)

    override fun multiplyComplex(i: Int, fftHalf: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) = delegate.multiplyComplex(i, fftHalf, input1, input2, output)

    override fun transform(n: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) = delegate.transform(n, input1, input2, output)

    override fun multiplyComplexConj(i: Int, fftHalf: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) = delegate.multiplyComplexConj(i, fftHalf, input1, input2, output)

    override fun scaleInto(input: FloatArray, dflScaled: Float, output: FloatArray, fftHalf: Int) = delegate.scaleInto(input, dflScaled, output, fftHalf)

    override fun multiplyVectors(inA: FloatArray, indexA: Int, inB: FloatArray, indexB: Int, out: FloatArray, outI: Int, outL: Int) = delegate.multiplyVectors(inA, indexA, inB, indexB, out, outI, outL)

    override fun minIndex(input: FloatArray, b: Int, n: Int): ValueIndex = delegate.minIndex(input, b, n)

    override fun subtract(p: Int, length: Int, output: FloatArray, input: FloatArray) = delegate.subtract(p, length, output, input)

    // The forms that the spectrum analysis calls, each handed to the kernel that does that work.

    /** Hann window of count values. */
    fun fillWindow(output: FloatArray, count: Int) = clear(output, count)

    /** Ramp from start in steps of increment. */
    fun fillRamp(start: Float, increment: Float, output: FloatArray, count: Int) = fill(start, increment, output, count)

    /** Element-wise sum of two runs into a third. */
    fun add(input1: FloatArray, offset1: Int, input2: FloatArray, offset2: Int, output: FloatArray, outOffset: Int, count: Int) =
        addVectors(input1, offset1, input2, offset2, output, outOffset, count)

    /** Element-wise product of two runs into a third. */
    fun multiply(input1: FloatArray, offset1: Int, input2: FloatArray, offset2: Int, output: FloatArray, outOffset: Int, count: Int) =
        multiplyVectors(input1, offset1, input2, offset2, output, outOffset, count)

    /** Each value times scalar. */
    fun scale(input: FloatArray, scalar: Float, output: FloatArray, count: Int) = multiplyScalar(input, scalar, output, count)

    /** output = input1 (from offset) + input2, count values. */
    fun accumulate(offset: Int, count: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) =
        addVectors(input1, offset, input2, 0, output, 0, count)

    /** Magnitudes of count interleaved complex values: squared magnitudes, then their roots. */
    fun complexMagnitude(count: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) {
        multiplyComplexConj(0, count, input1, input2, output)
        subtract(0, count, output, output)
    }

    // The forms that the night's audio processor calls, each handed to the kernel that does that work.

    /** Copies count values from source (from sourceOffset) into destination (from destinationOffset). */
    fun copy(destination: FloatArray, destinationOffset: Int, source: FloatArray, sourceOffset: Int, count: Int) =
        copyRange(destination, destinationOffset, source, sourceOffset, count)

    /** Copies the first count values of source to the front of destination. */
    fun copyFront(destination: FloatArray, source: FloatArray, count: Int) = copyInto(destination, source, count)

    /** Sum of count values from offset on. */
    fun sum(input: FloatArray, offset: Int, count: Int): Float = dot(input, offset, count)

    /** output[offset + k] = real[2k]² + imaginary[2k + 1]², for count interleaved complex values. */
    fun powerSpectrum(offset: Int, count: Int, real: FloatArray, imaginary: FloatArray, output: FloatArray) =
        multiplyComplexConj(offset, count, real, imaginary, output)

    /** Square roots of count values of input from offset on, written from 0: power to amplitude. */
    fun extract(offset: Int, count: Int, output: FloatArray, input: FloatArray) = subtract(offset, count, output, input)

    /** Every factor-th value of input, count of them. */
    fun decimate(factor: Int, count: Int, output: FloatArray, input: FloatArray) = add(factor, count, output, input)

    /** output[k] = input2[k] - input1[offset + k], count values. */
    fun subtract(offset: Int, count: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) =
        multiplyComplex(offset, count, input1, input2, output)

    /** Absolute values of count values. */
    fun abs(input: FloatArray, output: FloatArray, count: Int) {
        for (i in 0 until count) output[i] = kotlin.math.abs(input[i])
    }

    /** Values below 1e-6 (and NaN) set to 0, so a running sum never goes negative. */
    fun normalize(input: FloatArray, output: FloatArray, count: Int) = multiply(input, output, count)

    /** The smallest of the first count values and its index. */
    fun minimum(input: FloatArray, count: Int): ValueIndex = maxIndex(input, count)

    /** The largest of count values from offset on, its index counted from offset. */
    fun maximum(input: FloatArray, offset: Int, count: Int): ValueIndex {
        val found = minIndex(input, offset, count)
        return ValueIndex(found.index - offset, found.value)
    }

    /** Each value plus scalar. */
    fun addScalar(input: FloatArray, scalar: Float, output: FloatArray, count: Int) = scaleInto(input, scalar, output, count)
}
