package app.track

/** The track screen's state before the first load has published a TrackScreenState. */
internal object TrackScreenLoading : TrackStateHolder()
