package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A read-only snapshot of the elements, under the name that SleepSummaryUseCase calls. */
fun <E> Iterable<E>.toImmutable(): ImmutableList<E> = toImmutableList()
