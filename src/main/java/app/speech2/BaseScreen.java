package app.speech2;

import app.events.RenleFenEvent;

/**
 * Declares nothing of its own, so subclasses supply every RenleFenEvent member.
 */
public abstract class BaseScreen implements RenleFenEvent {
    public BaseScreen() {
        super();
    }
}
