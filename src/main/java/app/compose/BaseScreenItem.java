package app.compose;

import app.events.RenleFenEvent;

/**
 * Declares no members, so subclasses carry the whole RenleFenEvent contract themselves.
 */
public abstract class BaseScreenItem implements RenleFenEvent {
}
