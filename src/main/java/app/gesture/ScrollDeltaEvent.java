/*
 * SaveHandler event that carries the PointerEvent it was created with.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.PointerEvent;

public final class ScrollDeltaEvent extends SaveHandler {
    public final PointerEvent pointerEvent;

    public ScrollDeltaEvent(PointerEvent pointerEvent) {
        this.pointerEvent = pointerEvent;
    }
}
