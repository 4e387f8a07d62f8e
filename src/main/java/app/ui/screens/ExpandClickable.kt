package app.ui.screens

/** A chart widget whose expand button shows or hides the rows beyond the first few. */
interface ExpandClickable {
    fun onExpandClicked()
}
