package app.style

/**
 * The debug chart selection that the log screens keep for a session (see the segment picker in
 * app/goals/GoalsScreenKt.kt); its default is the empty selection.
 */
class SelectionTarget
