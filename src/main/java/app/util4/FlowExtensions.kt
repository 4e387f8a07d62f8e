/*
 * Pairs the latest values of two flows.
 */
package app.util4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * combine emits only after both flows have emitted once, then on every emission from either flow.
 */
fun <A, B> Flow<A>.wrapFlow(flow: Flow<B>): Flow<Pair<A, B>> {
    return combine(this, flow) { a, b -> Pair(a, b) }
}
