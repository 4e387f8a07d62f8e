package app.callback;

import app.events.RenleFenEvent;

/**
 * Marker base with no members. Subclasses only inherit the RenleFenEvent type.
 */
public abstract class FaqModelBase implements RenleFenEvent {
}
