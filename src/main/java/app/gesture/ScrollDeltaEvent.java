package app.gesture;

import androidx.compose.ui.input.pointer.t_2;

/**
 * Carries the pointer event that produced this scroll delta.
 */
public final class ScrollDeltaEvent extends SaveHandler {
    public final t_2 pointerEvent;

    public ScrollDeltaEvent(t_2 pointerEvent) {
        this.pointerEvent = pointerEvent;
    }
}
