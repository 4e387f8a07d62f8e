package app.insights2;

import app.events.RenleFenEvent;

/**
 * An abstract base with no members that adds only the RenleFenEvent type.
 */
public abstract class SelectionBase implements RenleFenEvent {
}
