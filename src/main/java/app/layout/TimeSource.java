/*
 * A single method that returns a long timestamp. LayoutResult implements it by returning its
 * startTime.
 */
package app.layout;

public interface TimeSource {

    long getTimestamp();
}
