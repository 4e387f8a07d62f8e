package com.dorbenor.app.ui.track

/**
 * Shared values of the track screen's widgets.
 */
object TrackWidgetsDefaults {

    /** The answer a thumb button pair shows as chosen: thumbs up or thumbs down. */
    enum class Thumb { UP, DOWN }
}
