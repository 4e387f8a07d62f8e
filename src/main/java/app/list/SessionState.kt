package app.list

/** The session list's state under the name that LogListViewModel uses. */
typealias SessionState = app.state.SessionListState
