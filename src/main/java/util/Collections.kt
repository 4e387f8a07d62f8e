package util

/** The transformed elements in their first-seen order, each once. */
inline fun <T, R> Iterable<T>.mapToLinkedSet(transform: (T) -> R): LinkedHashSet<R> = mapTo(LinkedHashSet(), transform)
