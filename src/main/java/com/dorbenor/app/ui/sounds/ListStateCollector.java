/*
 * Feeds each emitted flow value into the captured SoundsViewModel, either replacing the selection
 * items or setting the premium flag, and returns at once without suspending.
 */
package com.dorbenor.app.ui.sounds;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

/**
 * Pushes flow values into a SoundsViewModel. Variant 0 expects a List; any other variant expects
 * a Boolean.
 */
public final class ListStateCollector implements FlowCollector {
    public final int variant;
    public final SoundsViewModel viewModel;

    public ListStateCollector(SoundsViewModel settingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation2) {
        switch (this.variant) {
            case 0:
                List list = (List) value;
                SoundsViewModel settingsViewModel = this.viewModel;
                // Clearing and then adding all entries keeps the same SnapshotStateList instance,
                // so anything holding it sees the new contents; an empty emission leaves it empty.
                SnapshotStateList alarmListState = settingsViewModel.selectionState.getItems();
                alarmListState.clear();
                alarmListState.addAll(list);
                return Unit.INSTANCE;
            default:
                // A null value makes booleanValue throw NullPointerException, and a value that is
                // not a Boolean fails the cast.
                Boolean it = (Boolean) value;
                SoundsViewModel settingsViewModel2 = this.viewModel;
                settingsViewModel2.setPremium(it.booleanValue());
                return Unit.INSTANCE;
        }
    }
}
