package com.dorbenor.app.model

/**
 * Who marked an Inactive period: the user, or a gap in the recorded data; stored in Inactive.source by [value].
 */
enum class InactiveSource(val value: Int) {
    USER(0),
    DATA_GAP(1);
}
