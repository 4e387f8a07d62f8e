/*
 * Chart entry wrapping one serialized awake span.
 */
package com.dorbenor.charts

class AwakeItem(
    val awakeItem: charts.serial.AwakeItem,
) : ChartEntryData()
