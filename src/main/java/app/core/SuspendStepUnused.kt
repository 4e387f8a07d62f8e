// Branches of SuspendStep for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from SuspendStep.kt (the emit `when`), with the imports that only they use.
package app.core

import alarmlist.AlarmItem
import alarmlist.AlarmListState
import alarms.AlarmActions
import alarms.AlarmViewModel
import com.dorbenor.app.model.AlarmType
import events.ItemAction
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import repository.SessionItem
import androidx.compose.runtime.MutableState

/**
 * Each branch casts kind-specific objects out of value, operand and source, so a kind paired with
 * the wrong objects throws ClassCastException. The first three branches emit one value into source
 * as a FlowCollector; the last branch emits nothing and sets a callback on the view model instead.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun SuspendStep.emitUnused(value: Any?) {
        when (kind) {
            0 -> {
                // Destructuring needs value to be a Pair. The two-argument function held in
                // operand maps the SessionItem and the segment list, and its result is emitted as
                // it is.
                val (session, segments) = value as Pair<*, *>
                val mapped = (operand as Function2<Any?, Any?, Any?>)
                    .invoke(session as SessionItem, segments as List<*>)
                (source as FlowCollector<Any?>).emit(mapped)
            }
            2 -> {
                value as Pair<*, *>
                // The LazyListState is read out of the MutableState on every call, so each
                // emission sees whichever list state the holder has at that moment. The cast on
                // value only requires it to be a Pair; the index comes from the list state.
                val listState = (operand as MutableState<*>).value as androidx.compose.foundation.lazy.LazyListState
                // Visible item whose offset is closest to the viewport start
                val nearest = listState.g().k.minByOrNull {
                    -listState.g().l + abs((it as l0.q_2).l - 0.0f)
                }
                // The subtracted term is the same for every item, so the pick depends only on the
                // absolute l of each item. For example, values -30, 10 and 50 give 30, 10 and 50,
                // and the item with 10 wins. With no items, -1 is emitted.
                val idx = if (nearest != null) (nearest as l0.q_2).a else -1
                (source as FlowCollector<Any?>).emit(idx)
            }
            3 -> {
                val pts = (operand as androidx.compose.foundation.lazy.LazyListState).g().k
                // first() throws NoSuchElementException on an empty list, so this branch needs at
                // least one entry.
                var closest = pts.first() as l0.q_2
                var bestAbs = abs(closest.l)
                for (p in pts.drop(1)) {
                    val coord = p as l0.q_2
                    val a = abs(coord.l)
                    // The strict comparison keeps the earlier entry on ties. For absolute values
                    // 5, 3 and 3, the second entry wins and the third does not replace it.
                    if (bestAbs > a) {
                        closest = coord
                        bestAbs = a
                    }
                }
                (source as FlowCollector<Any?>).emit(closest.a)
            }
            else -> {
                val alarm = value as AlarmItem
                val outer = source as AlarmActions
                (operand as AlarmListState).enabled
                // The alarm's type id is looked up in AlarmType's table and the result is cast to
                // AlarmType. The ItemAction built from the alarm and that type is handed to the
                // view model through setCallback.
                val setting = AlarmType.lookup.table.find(alarm.entry.typeId) as AlarmType
                val cb = ItemAction(15, alarm, setting)
                (outer as AlarmViewModel).setCallback(cb)
            }
        }
}
