package app.discover;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ExtensionsKt;

public final class DiscoverState {
    public final MutableState state;

    /**
     * Modes 1 and 2 both start with an empty list; every other value, 0 included, starts with
     * an empty persistent list.
     */
    public DiscoverState(int i) {
        switch (i) {
            case 1:
                this.state = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                return;
            case 2:
                this.state = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                return;
            default:
                this.state = SnapshotStateKt.mutableStateOf(ExtensionsKt.persistentListOf(), SnapshotStateKt.structuralEqualityPolicy());
                return;
        }
    }

    /**
     * The items that the screen shows; setting a new list recomposes the screen.
     */
    public final List getList() {
        return (List) this.state.getValue();
    }

    public final void setList(List list) {
        this.state.setValue(list);
    }

    /** The list's state, as the settings list (SettingsListUiState) reads it. */
    public final MutableState getItems() {
        return this.state;
    }
}
