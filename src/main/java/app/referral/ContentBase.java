package app.referral;

import app.events.RenleFenEvent;

/**
 * An abstract base with no members that adds only the RenleFenEvent type.
 */
public abstract class ContentBase implements RenleFenEvent {
}
