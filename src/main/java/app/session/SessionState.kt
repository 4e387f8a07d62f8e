package app.session

/** The session list's state under the name that the list's action bar uses. */
typealias SessionState = app.state.SessionListState
