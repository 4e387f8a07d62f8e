/*
 * Names the AddItemEvent that a collector should drop from its list.
 */
package app.events;

public final class RemoveEvent implements ListEvent {
    public final AddItemEvent item;

    public RemoveEvent(AddItemEvent addItemEvent) {
        this.item = addItemEvent;
    }
}
