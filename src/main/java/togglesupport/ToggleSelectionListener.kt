package togglesupport

/** Told the index of the option that a Toggle selected: 0 for option one, 1 for option two. */
fun interface ToggleSelectionListener {
    fun onToggleSelected(index: Int)
}
