package app.selection

/** One point of the phase curve: the segment [value] that it is drawn from. */
class Selection<T>(val value: T)
