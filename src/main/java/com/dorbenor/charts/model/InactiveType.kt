package com.dorbenor.charts.model

/**
 * Whether an Inactive period counts as awake or asleep; stored in Inactive.inactiveType by [value].
 */
enum class InactiveType(val value: Int) {
    awake(0),
    sleep(1);
}
