/*
 * A Kotlin fallback for FftSelector. onSelectionChanged copies data.c into data.d and then runs
 * FFT_recursive with data.d as output and data.c as input. onSelectionCleared first swaps mirrored
 * pairs in data.c and then does the same. Values are stored as interleaved real and imaginary
 * floats.
 */
package app.selection

import androidx.compose.foundation.text.selection.l_2

@Suppress("PrivatePropertyName", "FunctionName")
object JavaFft : SelectionObserver {

    // Radix-2 FFT over interleaved complex values, alternating between the two buffers.
    fun FFT_recursive(
        output: FloatArray,
        outOffset: Int,
        input: FloatArray,
        inOffset: Int,
        n: Int,
        stride: Int
    ) {
        // Each level swaps the output and input roles and doubles stride. With n = 8, strides go
        // 1, 2, 4, 8, and the call at stride 8 writes nothing.
        if (stride < n) {
            FFT_recursive(input, inOffset, output, outOffset, n, stride * 2)
            FFT_recursive(input, inOffset + stride * 2, output, outOffset + stride * 2, n, stride * 2)

            var k = 0
            while (k < n) {
                // The twiddle angle is -πk/n. With n = 8 and stride 1, k takes the values 0, 2, 4
                // and 6, so k = 2 gives -π/4.
                val expTerm = -Math.PI.toFloat() * k / n
                val twidReal = Math.cos(expTerm.toDouble()).toFloat() * 1.0f
                val twidImag = Math.sin(expTerm.toDouble()).toFloat() * 1.0f

                val tReal = input[inOffset + (k + stride) * 2] * twidReal - input[inOffset + (k + stride) * 2 + 1] * twidImag
                val tImag = input[inOffset + (k + stride) * 2] * twidImag + input[inOffset + (k + stride) * 2 + 1] * twidReal

                output[outOffset + k] = input[inOffset + (k) * 2] + tReal
                output[outOffset + k + 1] = input[inOffset + (k) * 2 + 1] + tImag
                output[outOffset + k + n] = input[inOffset + (k) * 2] - tReal
                output[outOffset + k + n + 1] = input[inOffset + (k) * 2 + 1] - tImag

                k += stride * 2
            }
        }
    }

    override fun onSelectionChanged(data: l_2) {
        // data.d must be at least as long as data.c, or the copy goes out of range.
        val work = data.d as FloatArray
        (data.c as FloatArray).apply { forEachIndexed { index, float -> work[index] = float } }
        FFT_recursive(work, 0, data.c as FloatArray, 0, data.b, 1)
    }

    // Mirrors the complex bins in place, then runs the transform.
    override fun onSelectionCleared(data: l_2) {
        for (k in 1 until ((data.c as FloatArray).size / 4)) {
            val values = data.c as FloatArray
            if (k == values.size / 2) break
            val leftReal = values[k * 2]
            val leftImag = values[k * 2 + 1]
            // Pair k swaps with the pair starting at size - 2k. For size 16, pairs (2,3) and
            // (14,15), (4,5) and (12,13), and (6,7) and (10,11) are exchanged, while pairs 0 and 8
            // stay in place.
            values[k * 2] = values[values.size - 1 - (k - 1) * 2 - 1]
            values[k * 2 + 1] = values[values.size - 1 - (k - 1) * 2]
            values[values.size - 1 - (k - 1) * 2 - 1] = leftReal
            values[values.size - 1 - (k - 1) * 2] = leftImag
        }

        onSelectionChanged(data)
    }
}
