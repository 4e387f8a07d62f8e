package app.renlefen;

import app.events.RenleFenEvent;

/**
 * Marker base with no members. Subclasses only inherit the RenleFenEvent type.
 */
public abstract class RenleFenModelBase implements RenleFenEvent {
}
