package app.gesture;

/**
 * The events of a drag or scroll gesture: start, delta and stop.
 */
public abstract class SaveHandler {
}
