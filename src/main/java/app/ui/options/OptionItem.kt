package app.ui.options

/** One row of a picker sheet: its shown [text] and whether it is the [selected] one. */
data class OptionItem(val text: String, val selected: Boolean)
