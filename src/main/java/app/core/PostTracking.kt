package app.core

/**
 * Equality and hashing depend only on overlay, so events wrapping equal overlays compare equal.
 */
data class PostTracking(val overlay: IncompleteBase) : TrackingEvent() {
    /** The main screen reads the warning under this name. */
    val postTrackingConfig: IncompleteBase get() = overlay
}
