package com.dorbenor.charts.model

/**
 * The kinds of awake stretch on the chart; the level is the stored value.
 */
enum class AwakeType(val awakeLevel: Int) {
    awake(0),
    inactiveAwake(1),
    inactiveSleep(2),
}
