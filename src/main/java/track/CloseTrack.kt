package track

/** The loaded track state, as the Track tab's back handling checks for it. */
typealias TrackScreenLoaded = app.track.TrackScreenState

/** Back on the Track tab with no sheet open: the fragment leaves the screen. */
object CloseTrack
