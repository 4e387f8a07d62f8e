package app.track;

import app.events.RenleFenEvent;

/**
 * Base type for track-screen events passed on as RenleFenEvent; subclasses define value
 * equality.
 */
public abstract class TrackEvent implements RenleFenEvent {

}
