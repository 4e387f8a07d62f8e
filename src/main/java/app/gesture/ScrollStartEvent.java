/*
 * Stateless SaveHandler event shared through one static instance.
 */
package app.gesture;

public final class ScrollStartEvent extends SaveHandler {
    public static final ScrollStartEvent instance = new ScrollStartEvent();
}
