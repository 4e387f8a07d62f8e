/*
 * Suspend lambda that replaces SoundRecordingSettingsViewModel.state with a transformed copy.
 * Index 0 uses applyChange, and any other index uses updateState. Its invoke builds a fresh
 * instance through create and runs that instance's body at once with Unit; the body never suspends
 * and returns Unit.
 */
package app.recordings;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import lr.i_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CollectFlowAction extends i_2 implements Function2 {
    public final int index;
    public final SoundRecordingSettingsViewModel viewModel;

    public CollectFlowAction(SoundRecordingSettingsViewModel soundRecordingSettingsViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.viewModel = soundRecordingSettingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0:
                return new CollectFlowAction(this.viewModel, continuation, 0);
            default:
                return new CollectFlowAction(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                return ((CollectFlowAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectFlowAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SoundRecordingSettingsViewModel soundRecordingSettingsViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                // Rethrows if obj carries a failure result, before state is touched.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = soundRecordingSettingsViewModel.state;
                Object value;
                // Compare-and-set retry loop. If another writer changes the state between getValue
                // and compareAndSet, the loop reads again and reruns applyChange. So applyChange
                // may run several times per call, and only its last result is stored.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, soundRecordingSettingsViewModel.applyChange((SettingsListUi) value)));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = soundRecordingSettingsViewModel.state;
                Object value2;
                // Same retry loop as index 0, with updateState as the transform, so updateState
                // may also run more than once.
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, soundRecordingSettingsViewModel.updateState((SettingsListUi) value2)));
                return unit;
        }
    }
}
