package app.events;

/**
 * An item added to the list that EventCollector's other kinds keep; RemoveEvent drops it again.
 */
public final class AddItemEvent implements ListEvent {
}
