package sessionlog

/** A row of the session log list: a date header or a session card. */
typealias RowItem = SessionLogItem
