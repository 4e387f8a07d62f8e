/*
 * Holds a clock time split into display strings; amPm is null when no AM/PM marker is shown.
 */
package com.dorbenor.app.ui.model

data class DisplayTime(
    val hour: String,
    val minute: String,
    val amPm: String?
)
