/*
 * Stateless SaveHandler event shared through one static instance.
 */
package app.gesture;

public final class ScrollStopEvent extends SaveHandler {
    public static final ScrollStopEvent instance = new ScrollStopEvent();
}
