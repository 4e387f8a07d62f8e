package sessionlog

/**
 * The session list's request to show the tapped session, sent on LogListViewModel.refreshTracker; the session's id
 * is left in LogViewModel.lastSyncTime, where the track screen reads it.
 */
object SyncState
