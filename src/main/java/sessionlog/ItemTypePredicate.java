/*
 * Answers a question about the session list item at a given index, chosen by kind: kind 0 tells
 * whether it is a SleepDateItem, and any other kind returns its Kotlin class.
 */
package sessionlog;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.state.SessionListState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class ItemTypePredicate implements Function1 {
    public final int kind;
    public final SessionListState source;

    public ItemTypePredicate(SessionListState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object idx) {
        int kind = this.kind;
        // The index is looked up in the shared items list at call time, so an index outside that
        // list throws from get.
        int index = (Integer) idx;
        switch (kind) {
            case 0:
                return ((SnapshotStateList) this.source.items).get(index) instanceof SleepDateItem;
            default:
                return Reflection.getOrCreateKotlinClass(((SnapshotStateList)
                        this.source.items)
                        .get(index)
                        .getClass()
                );
        }
    }
}
