package app.ui.compose

/** The key of the AM/PM label's fade transition (TimePickerBox). */
object AmPmTransition
