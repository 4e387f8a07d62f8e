package app.discover

/** Posted on DiscoverViewModel.events by the top bar's back button: the screen closes. */
object DiscoverClose {
    override fun toString() = "DiscoverClose"
}
