package ls

import kotlinx.coroutines.flow.Flow

/** A flow that a class written in Java implements by overriding collect; Kotlin callers collect it as a [Flow]. */
interface FlowSource<T> : Flow<T>
