package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each value of [flow] passed through [transform]. */
fun <T, R> mapState(flow: Flow<T>, transform: (T) -> R): Flow<R> = flow.map { transform(it) }
