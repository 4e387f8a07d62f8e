package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import sessionlog.SessionLogItem

/**
 * The session list's state (LogListViewModel.sessionState): the selection holder of its session
 * items, the rows (date headers and session cards, newest first), whether premium is active and
 * whether the first session shown is demo data. Kotlin files also name it app.list.SessionState,
 * app.session.SessionState and sleepcache.SleepCache; Java files read its fields.
 */
@Suppress("UNCHECKED_CAST")
class SessionListState(
    primary: AppDataHolder,
    items: SnapshotStateList<*>,
    toggle: MutableState<*>,
    count: MutableState<*>,
) {
    @JvmField val primary: AppDataHolder = primary

    @JvmField val items: SnapshotStateList<SessionLogItem> = items as SnapshotStateList<SessionLogItem>

    /** Premium is active. */
    @JvmField val toggle: MutableState<Boolean> = toggle as MutableState<Boolean>

    /** The first session of the list is demo data. */
    @JvmField val count: MutableState<Boolean> = count as MutableState<Boolean>

    val appData: AppDataHolder get() = primary

    val loading: MutableState<Boolean> get() = toggle

    val entries: SnapshotStateList<SessionLogItem> get() = items
}
