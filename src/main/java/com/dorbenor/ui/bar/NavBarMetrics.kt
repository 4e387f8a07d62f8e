package com.dorbenor.ui.bar

/** The bottom bar's measured [width] and the height of its background row, in px. */
data class NavBarMetrics(val width: Int, val barHeight: Int) {
    companion object {
        /** Before the first measure. */
        val Empty = NavBarMetrics(0, 0)
    }
}
