package app.state

import app.track.TrackScreenState

/**
 * Runs at the end of a new track state's initialisation: with no initial session, the session at
 * the state's start index (the last one) becomes the selected one.
 */
fun TrackScreenState.onTrackStateCreated() {
    if (getSelectedSession() == null) {
        getScreenStats().sessions.getOrNull(sessionIndex)?.let { setSelectedSession(it) }
    }
}
