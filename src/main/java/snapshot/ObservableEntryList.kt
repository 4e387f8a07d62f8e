package snapshot

/** The observable rows of the session list. */
typealias ObservableEntryList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
