/*
 * Holds a fixed enabled flag, an atomic reference that starts as null, and a snapshot float state
 * that starts at 0.
 */
package app.compose.input;

import app.holder.SnapshotState;

import java.util.concurrent.atomic.AtomicReference;

public final class InputToggle {

    public final boolean enabled;

    public final AtomicReference reference;

    public final SnapshotState floatState;

    public InputToggle(boolean z) {
        this.enabled = z;
        this.reference = new AtomicReference(null);
        this.floatState = new SnapshotState(0.0f);
    }
}
