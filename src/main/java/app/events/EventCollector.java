/*
 * Mirrors list events into a shared ArrayList and, after each event, stores in a Compose state
 * whether the list holds any items. Kind 0 handles add, remove-by-id and remove-by-key events;
 * every other kind handles add-item and remove events. Events of other types leave the list
 * unchanged but still refresh the state.
 */
package app.events;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
    public final int kind;
    public final ArrayList items;
    public final MutableState nonEmpty;

    public EventCollector(ArrayList arrayList, MutableState mutableState, int i) {
        this.kind = i;
        this.items = arrayList;
        this.nonEmpty = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ListEvent listEvent = (ListEvent) obj;
                boolean z = listEvent instanceof AddEvent;
                ArrayList arrayList = this.items;
                if (z) {
                    arrayList.add(listEvent);
                } else if (listEvent instanceof RemoveIdEvent) {
                    // ArrayList.remove drops only the first equal element, so an event added twice
                    // needs two removals; removing an element that is absent changes nothing.
                    arrayList.remove(((RemoveIdEvent) listEvent).item);
                } else if (listEvent instanceof RemoveKeyEvent) {
                    arrayList.remove(((RemoveKeyEvent) listEvent).item);
                }
                // Set after every event so the flag tracks the list, for example turning false
                // once the last item is removed.
                Boolean valueOf = Boolean.valueOf(!arrayList.isEmpty());
                this.nonEmpty.setValue(valueOf);
                return Unit.INSTANCE;
            default:
                ListEvent listEvent2 = (ListEvent) obj;
                boolean z2 = listEvent2 instanceof AddItemEvent;
                ArrayList arrayList2 = this.items;
                if (z2) {
                    arrayList2.add(listEvent2);
                } else if (listEvent2 instanceof RemoveEvent) {
                    // The stored add event is found by equals on the item the remove event
                    // carries.
                    arrayList2.remove(((RemoveEvent) listEvent2).item);
                }
                Boolean valueOf2 = Boolean.valueOf(!arrayList2.isEmpty());
                this.nonEmpty.setValue(valueOf2);
                return Unit.INSTANCE;
        }
    }
}
