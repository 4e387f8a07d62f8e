package app.events;

public final class RemoveKeyEvent implements ListEvent {
    public final AddEvent item;

    /**
     * Carries the AddEvent to drop. EventCollector kind 0 removes the first entry equal to it.
     */
    public RemoveKeyEvent(AddEvent addEvent) {
        this.item = addEvent;
    }
}
