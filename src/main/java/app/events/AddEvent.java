package app.events;

/**
 * An item added to the list that EventCollector kind 0 keeps; RemoveIdEvent or RemoveKeyEvent
 * drops it again.
 */
public final class AddEvent implements ListEvent {
}
