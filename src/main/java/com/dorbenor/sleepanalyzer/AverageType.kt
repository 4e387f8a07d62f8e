package com.dorbenor.sleepanalyzer

/**
 * Where a moving average's window lies around each sample; the averages here are centred on it.
 */
enum class AverageType {
    CENTER
}
