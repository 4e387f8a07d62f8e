package app.debug;

import app.events.RenleFenEvent;

/**
 * Shared base for list items; it adds nothing to RenleFenEvent.
 */
public abstract class BaseListItem implements RenleFenEvent {
}
