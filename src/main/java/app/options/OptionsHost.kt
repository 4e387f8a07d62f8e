package app.options

/** What the options list calls on its view model (OptionsViewModel). */
interface OptionsHost {
    /** The row at [index] was tapped. */
    fun onOptionClicked(index: Int)
}
