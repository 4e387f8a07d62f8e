package sleepcache

/** The session list's state, whose entries the list's selection counts. */
typealias SleepCache = app.state.SessionListState
