package app.mailing;

import app.events.RenleFenEvent;

/**
 * Declares no members, so subclasses take only the RenleFenEvent contract.
 */
public abstract class BaseMailingViewModel implements RenleFenEvent {
}
