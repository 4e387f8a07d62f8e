package bus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Event flows narrowed to the values their followers read. */
object EventFlows {
    /** The flow [a]: each event of [events] through [transform], a value passed on only when it differs from the last. */
    class Filtered(@JvmField val a: Flow<Any?>)

    fun filtered(events: Flow<Any?>, transform: (Any?) -> Any?): Filtered =
        Filtered(events.map { transform(it) }.distinctUntilChanged())
}
