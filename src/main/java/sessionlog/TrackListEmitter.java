/*
 * Collects flow values for a LogListViewModel in one of two ways, chosen by kind. Kind 0 takes a
 * Boolean toggle, resets the list state and starts a fresh load. Any other kind takes a (time,
 * count) pair and forwards it to loadSessions inside the collector's coroutine.
 */
package sessionlog;

import androidx.lifecycle.ViewModelKt;

import app.concurrency.CoroutineLauncher;


import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.state.SessionListState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TrackListEmitter implements FlowCollector {
    public final int kind;
    public final LogListViewModel viewModel;

    public TrackListEmitter(LogListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    Boolean enabled = (Boolean) value;
                    LogListViewModel viewModel = this.viewModel;
                    SessionListState state = viewModel.sessionState;
                    ((MutableState) state.toggle).setValue(enabled);
                    ((SnapshotStateList) state.items).clear();
                    // The items, the reference date and the pending sessions are all reset before
                    // the launch, so the load that starts next sees none of the earlier state.
                    viewModel.nextRefDate = Long.MAX_VALUE;
                    viewModel.pendingSessions.clear();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.singleThreadDispatcher,
                            SleepLoadLambda.INSTANCE.invoke(viewModel, 1), 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Pair pair = (Pair) value;
                    long time = ((Number) pair.component1()).longValue();
                    int count = ((Number) pair.component2()).intValue();
                    Object result = this.viewModel.loadSessions(time, count, continuation);
                    // For Pair(5000L, 20) this calls loadSessions(5000, 20, ...); if that call
                    // suspends, COROUTINE_SUSPENDED is passed up so emit suspends too, and
                    // otherwise Unit is returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
