package com.dorbenor.sleepanalyzer.model

import app.model.sleepanalyzer.MotionInput

/**
 * A motion signal with a fixed awakeness threshold; [unknown] is the one that a session has until its
 * segments are analysed, with the neutral threshold 1.0.
 */
class MotionSignal(private val threshold: Double) : MotionInput {

    override fun period(): Double = threshold

    companion object {
        @JvmField
        val unknown = MotionSignal(1.0)
    }
}
