/*
 * Stateless event with two separate shared instances that compare by identity.
 */
package app.callbacks;

public final class EmptyEvent extends BaseEvent {
    public static final EmptyEvent emptyInstance = new EmptyEvent();
    public static final EmptyEvent defaultInstance = new EmptyEvent();
}
