/*
 * Implements VectorOps as a singleton whose methods forward to native routines in the vmath
 * library, which is loaded once when the object is first touched. Most public methods fix offset 0
 * and stride 1 and pass the caller's arrays and count straight through, so bounds depend on the
 * native side; some also pass a caller offset. Two methods read interleaved pairs with stride 2
 * and call native code only when both inputs are the same array holding at least 2*count floats.
 * Otherwise transform computes its result in Kotlin, and multiplyComplexConj throws.
 */
package com.caltevex.vmath

import app.dsp2.ValueIndex
import app.dsp2.VectorOps
import app.logging.AppLogger

object VMathNative : VectorOps {
    /**
     * Runs on first access to the object, before any external call; if the second load also fails,
     * its error escapes object initialization.
     */
    init {
        try {
            System.loadLibrary("vmath")
        } catch (e: Throwable) {
            // Retry with the prefixed library name
            System.loadLibrary("libvmath")
        }
    }

    /**
     * These JNI entry points must match, by name and parameter order, what the loaded library
     * provides, or the first call fails at link time.
     */
    private external fun _stridecpy_float_neon_stride2(source: FloatArray, destination: FloatArray, count: Int)

    private external fun _vDSH_zvphas(
        input1: FloatArray, offset1: Int, stride1: Int,
        input2: FloatArray, offset2: Int, stride2: Int,
        output: FloatArray, outOffset: Int, outStride: Int,
        count: Int
    )


    private external fun _vDSP_hann_window(output: FloatArray, count: Int, flags: Int)

    private external fun _vDSP_maxv(input: FloatArray, offset: Int, stride: Int, count: Int): Float

    private external fun _vDSP_maxvindex(input: FloatArray, offset: Int, stride: Int, count: Int): Int

    private external fun _vDSP_meanv(input: FloatArray, offset: Int, stride: Int, count: Int): Float

    private external fun _vDSP_measqv(input: FloatArray, offset: Int, stride: Int, count: Int): Float

    private external fun _vDSP_minvindex(input: FloatArray, offset: Int, stride: Int, count: Int): Int

    private external fun _vDSP_sve(input: FloatArray, offset: Int, stride: Int, count: Int): Float

    private external fun _vDSP_svesq(input: FloatArray, offset: Int, stride: Int, count: Int): Float

    private external fun _vDSP_vadd(
        input1: FloatArray, offset1: Int, stride1: Int,
        input2: FloatArray, offset2: Int, stride2: Int,
        output: FloatArray, outOffset: Int, outStride: Int,
        count: Int
    )

    private external fun _vDSP_vmul(
        input1: FloatArray, offset1: Int, stride1: Int,
        input2: FloatArray, offset2: Int, stride2: Int,
        output: FloatArray, outOffset: Int, outStride: Int,
        count: Int
    )

    private external fun _vDSP_vramp(start: Float, increment: Float, output: FloatArray, offset: Int, stride: Int, count: Int)

    private external fun _vDSP_vsadd(
        input: FloatArray,
        offset: Int,
        stride: Int,
        scalar: Float,
        output: FloatArray,
        outOffset: Int,
        outStride: Int,
        count: Int
    )

    private external fun _vDSP_vsmul(
        input: FloatArray,
        offset: Int,
        stride: Int,
        scalar: Float,
        output: FloatArray,
        outOffset: Int,
        outStride: Int,
        count: Int
    )

    private external fun _vDSP_vsub(
        input1: FloatArray, offset1: Int, stride1: Int,
        input2: FloatArray, offset2: Int, stride2: Int,
        output: FloatArray, outOffset: Int, outStride: Int,
        count: Int
    )

    private external fun _vDSP_vthr(
        input: FloatArray,
        offset: Int,
        stride: Int,
        threshold: Float,
        output: FloatArray,
        outOffset: Int,
        outStride: Int,
        count: Int
    )

    private external fun _vDSP_vthres(
        input: FloatArray,
        offset: Int,
        stride: Int,
        threshold: Float,
        output: FloatArray,
        outOffset: Int,
        outStride: Int,
        count: Int
    )

    private external fun _vDSP_zvmags(
        input1: FloatArray,
        offset1: Int,
        stride1: Int,
        input2: FloatArray?,
        offset2: Int,
        stride2: Int,
        output: FloatArray,
        outOffset: Int,
        outStride: Int,
        count: Int
    )

    private external fun _vvsqrtf(output: FloatArray, outOffset: Int, input: FloatArray, inOffset: Int, count: Int)

    override fun add(stride: Int, count: Int, destination: FloatArray, source: FloatArray) {
        // Any stride other than 2 throws IllegalArgumentException before native code runs, and the
        // stride itself is never forwarded.
        require(stride == 2) { "Optimised for stride = 2; other stride values are currently unsupported (stride = $stride)" }
        // Source comes first in the native call, although destination precedes it in this method's
        // signature.
        this._stridecpy_float_neon_stride2(source, destination, count)
    }

    override fun addVectors(
        input1: FloatArray,
        offset1: Int,
        input2: FloatArray,
        offset2: Int,
        output: FloatArray,
        outOffset: Int,
        count: Int
    ) {
        // Strides are fixed at 1 for both inputs and the output; only the offsets come from the
        // caller.
        this._vDSP_vadd(input1, offset1, 1, input2, offset2, 1, output, outOffset, 1, count)
    }

    override fun clear(output: FloatArray, count: Int) {
        // Only output and count are forwarded, with flags 0.
        this._vDSP_hann_window(output, count, 0)
    }

    override fun dot(input: FloatArray, offset: Int, count: Int): Float {
        return this._vDSP_sve(input, offset, 1, count)
    }

    override fun fill(start: Float, increment: Float, output: FloatArray, count: Int) {
        this._vDSP_vramp(start, increment, output, 0, 1, count)
    }

    override fun max(input: FloatArray, count: Int): Float {
        // Reads count elements from index 0 with stride 1 and returns the native result unchanged;
        // mean and min forward the same way to their own routines.
        return this._vDSP_measqv(input, 0, 1, count)
    }

    override fun maxIndex(input: FloatArray, count: Int): ValueIndex {
        // With count 0 no native call is made and index 0 is paired with positive infinity, so the
        // array is never indexed when it may be empty.
        if (count == 0) {
            return ValueIndex(0, Float.POSITIVE_INFINITY)
        } else {
            // The native result is used as an index into input, so it must lie in 0 until
            // input.size or the read throws.
            val index: Int = this._vDSP_minvindex(input, 0, 1, count)
            return ValueIndex(index, input[index])
        }
    }

    override fun mean(input: FloatArray, count: Int): Float {
        return this._vDSP_svesq(input, 0, 1, count)
    }

    override fun min(input: FloatArray, count: Int): Float {
        return this._vDSP_meanv(input, 0, 1, count)
    }

    override fun minIndex(input: FloatArray, offset: Int, count: Int): ValueIndex {
        // Count 0 yields index 0 with negative infinity, without a native call.
        if (count == 0) {
            return ValueIndex(0, Float.NEGATIVE_INFINITY)
        } else {
            val index: Int = this._vDSP_maxvindex(input, offset, 1, count)
            // The returned index is read from input as is, without adding offset.
            return ValueIndex(index, input[index])
        }
    }

    override fun multiply(input: FloatArray, output: FloatArray, count: Int) {
        // The threshold 1.0E-6f is fixed here and sent with offset 0 and stride 1 for both arrays.
        this._vDSP_vthres(input, 0, 1, 1.0E-6f, output, 0, 1, count)
    }

    override fun multiplyComplex(
        offset: Int,
        count: Int,
        input1: FloatArray,
        input2: FloatArray,
        output: FloatArray
    ) {
        // Only input1 takes the caller's offset; input2 and output both start at 0.
        this._vDSP_vsub(input1, offset, 1, input2, 0, 1, output, 0, 1, count)
    }

    override fun multiplyComplexConj(
        offset: Int,
        count: Int,
        input1: FloatArray,
        input2: FloatArray,
        output: FloatArray
    ) {
        // The native path needs one shared array of at least 2*count floats, read as interleaved
        // pairs (stride 2, starting at 0 and 1). Example: count 4 needs size 8 and reads indices 0
        // to 7.
        if (input1 === input2 && input1.size >= count * 2) {
            // This branch runs only when input1 === input2, so the second input is always passed
            // as null; output starts at the caller's offset with stride 1.
            this._vDSP_zvmags(input1, 0, 2, if (input1 === input2) null else input2, 1, 2, output, offset, 1, count)
        } else {
            // Any other arrangement throws, with the strides 2, 2 and 1 in the message.
            throw IllegalArgumentException(
                "Currently supported stride is just 1, strides: ${
                    listOf(
                        2,
                        2,
                        1
                    ).joinToString()
                }"
            )
        }
    }

    override fun multiplyScalar(input: FloatArray, scalar: Float, output: FloatArray, count: Int) {
        this._vDSP_vsmul(input, 0, 1, scalar, output, 0, 1, count)
    }

    override fun multiplyVectors(
        input1: FloatArray,
        offset1: Int,
        input2: FloatArray,
        offset2: Int,
        output: FloatArray,
        outOffset: Int,
        count: Int
    ) {
        this._vDSP_vmul(input1, offset1, 1, input2, offset2, 1, output, outOffset, 1, count)
    }

    override fun scaleInto(input: FloatArray, scalar: Float, output: FloatArray, count: Int) {
        this._vDSP_vsadd(input, 0, 1, scalar, output, 0, 1, count)
    }

    override fun sqrt(input: FloatArray, output: FloatArray, count: Int) {
        // Uses the same fixed 1.0E-6f threshold as multiply.
        this._vDSP_vthr(input, 0, 1, 1.0E-6f, output, 0, 1, count)
    }

    override fun subtract(offset: Int, count: Int, output: FloatArray, input: FloatArray) {
        // The caller's offset applies to input only; output starts at index 0 and comes before
        // input in the native call.
        this._vvsqrtf(output, 0, input, offset, count)
    }

    override fun sum(input: FloatArray, count: Int): Float {
        return this._vDSP_maxv(input, 0, 1, count)
    }

    override fun transform(count: Int, input1: FloatArray, input2: FloatArray, output: FloatArray) {
        // This is the same precondition as multiplyComplexConj: one shared array of at least
        // 2*count floats supplies the interleaved pairs.
        if ((input1 === input2) && input1.size >= count * 2) {
            this._vDSH_zvphas(input1, 0, 2, input2, 1, 2, output, 0, 1, count)
        } else {
            // The message is logged on every call that takes this path.
            AppLogger.logger.info("Using fallback Kotlin implementation for vDSP_zvphas(input1Stride = 2, input2Stride = 2, outputStride = 1)")
            // i counts pairs, j points at the second element of the current pair and k at the
            // output slot. Example: count 2 reads input1[0] with input2[1], then input1[2] with
            // input2[3], writing output[0] and output[1]. input2 then needs at least 2*count
            // elements.
            var i = 0
            var j = 1
            var k = 0
            while (i < count) {
                // input1's even element is the y argument of atan2 and input2's odd element is x.
                // The Float result survives the Double round trip unchanged.
                output[k] = kotlin.math.atan2(input1[j - 1], input2[j]).toDouble().toFloat()
                j += 2
                k++
                i += 1
            }
        }
    }
}
