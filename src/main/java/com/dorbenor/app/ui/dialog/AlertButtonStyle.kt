package com.dorbenor.app.ui.dialog

/**
 * The look of an alert dialog button; BaseAlertDialog picks the button background from it.
 */
enum class AlertButtonStyle {
    POSITIVE,
    NEGATIVE,
    DESTRUCTIVE,
}
