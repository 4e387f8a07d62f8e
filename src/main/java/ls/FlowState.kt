package ls

import kotlinx.coroutines.flow.Flow

/** A settings value as a flow (its current value, then each change), as the stores of the Java flows take it. */
class FlowState<T>(values: Flow<T>) : Flow<T> by values
