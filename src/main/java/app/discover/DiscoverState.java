package app.discover;

import app.collections2.Buffer2;
import app.holder.ComposerUpdater;
import app.holder.MutableStateHolder;
import kotlin.collections.CollectionsKt;

public final class DiscoverState {
    public final MutableStateHolder state;

    /**
     * Modes 1 and 2 both start with an empty list; every other value, 0 included, starts with
     * Buffer2.EMPTY.
     */
    public DiscoverState(int i) {
        switch (i) {
            case 1:
                this.state = ComposerUpdater.mutableStateOf(CollectionsKt.emptyList());
                return;
            case 2:
                this.state = ComposerUpdater.mutableStateOf(CollectionsKt.emptyList());
                return;
            default:
                this.state = ComposerUpdater.mutableStateOf(Buffer2.EMPTY);
                return;
        }
    }
}
