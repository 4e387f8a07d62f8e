package com.dorbenor.sleepanalyzer.model

import app.model.sleepanalyzer.MotionInput

/**
 * A motion signal with a fixed awakeness threshold; [unknown] is the one that a session has until its
 * segments are analysed, with the threshold 2.0 that the night's smart alarm also counts a waking
 * segment's motion level by (level 2 of 0-3).
 */
class MotionSignal(private val threshold: Double) : MotionInput {

    override fun period(): Double = threshold

    companion object {
        @JvmField
        val unknown = MotionSignal(2.0)
    }
}
