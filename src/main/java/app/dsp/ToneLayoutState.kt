/*
 * Holds the sizes, rates and working arrays of a tone layout, all fixed at construction. Most size
 * fields reuse inputSize, and the four float arrays each get inputSize slots. frameSize,
 * outputSize, sampleRate and layout are stored as given.
 */
package app.dsp

import com.google.common.reflect.a_2
import app.events3.AppEventHelper

class ToneLayoutState(inputSize: Int, outputSize: Int, frameSize: Int, sampleRate: Int, hopSize: Int, layout: a_2) {
    val bandCount: Int
    val spectrumLength: Int
    val outputSize: Int
    val frameRate: Int
    val layout: a_2
    val maxBins: Int
    val decay: Float
    val rate: Int
    val inputRate: Int
    val outputRate: Int
    val envelope: FloatArray
    val previous: FloatArray
    val smoothed: FloatArray
    val scratch: FloatArray

    /**
     * peak and level start at 0 and are the only mutable fields.
     */
    var peak: Float = 0f

    var level: Float = 0f

    init {
        bandCount = inputSize
        spectrumLength = frameSize
        this.outputSize = outputSize
        frameRate = sampleRate
        this.layout = layout
        maxBins = inputSize
        // decay is 0.5 whatever the arguments.
        decay = 0.5f
        rate = sampleRate
        this.inputRate = inputSize
        this.outputRate = inputSize
        envelope = FloatArray(inputSize)
        previous = FloatArray(inputSize)
        smoothed = FloatArray(inputSize)
        scratch = FloatArray(inputSize)
        AppEventHelper(inputSize)
    }
}
