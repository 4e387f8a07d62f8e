package app.events;

/**
 * An event that an EventChannel carries to its collectors (EventCollector keeps the added ones
 * until their remove event arrives).
 */
public interface ListEvent {
}
