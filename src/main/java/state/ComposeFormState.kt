package state

/**
 * A pool of at most [capacity] objects kept for reuse. The tone controller holds one and takes nothing
 * from it yet.
 */
class ComposeFormState(val capacity: Int)
