package sessionlog

/**
 * An entry of the session log list: a date header or a session card, each spanning spanCount
 * columns.
 */
abstract class SessionLogItem {
    abstract val spanCount: Int
}
