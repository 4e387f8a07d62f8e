package app.ralvonex

/**
 * A debug chart kind of the sleep chart (the charts that the segment picker in
 * app/goals/GoalsScreenKt.kt offers per segment type), ordered by [value] and shown by [label].
 * The kinds themselves are not in the first commit; members are those its callers read.
 */
enum class RalvoNexType(val value: Int, val label: String)
