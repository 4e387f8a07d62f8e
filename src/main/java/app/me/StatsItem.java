package app.me;

import app.events.RenleFenEvent;

/**
 * Marker with no members that lets stats items be sent as RenleFenEvent values.
 */
public interface StatsItem extends RenleFenEvent {
}
