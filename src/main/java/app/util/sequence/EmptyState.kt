package app.util.sequence

/** A sequence whose elements are mapped through [transform] (ViewTreeIterator's mode 0). */
class EmptyState(val sequence: Sequence<Any?>, val transform: (Any?) -> Any?)
