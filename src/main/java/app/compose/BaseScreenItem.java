package app.compose;

import app.notes.RenleFenEvent;

/**
 * Declares no members, so subclasses carry the whole RenleFenEvent contract themselves.
 */
public abstract class BaseScreenItem implements RenleFenEvent {
}
