package app.log

/** Told which option of the log screen's period selector was picked (AnimatedOptionsSelector.listener). */
fun interface LogScreenCallback {
    fun onItemSelected(index: Int)
}
