package sessionlog;

import app.events.RenleFenEvent;

/**
 * Declares no members, so subclasses must implement everything RenleFenEvent requires.
 */
public abstract class TrackListComponentBase implements RenleFenEvent {
}
