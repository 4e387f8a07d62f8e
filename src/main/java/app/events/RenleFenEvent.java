package app.events;

/**
 * Marker for the events that screens send to their view models.
 */
public interface RenleFenEvent {
}
